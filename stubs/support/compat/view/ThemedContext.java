package support.compat.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** Stand-in for appcompat's ContextThemeWrapper. */
public class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
