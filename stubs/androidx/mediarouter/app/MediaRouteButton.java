package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the media route (cast) button: a plain view. */
public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
