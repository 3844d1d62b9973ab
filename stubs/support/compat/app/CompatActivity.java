package support.compat.app;

import android.app.Activity;
import android.app.FragmentManager;

/** Stand-in for the appcompat activity base: a framework Activity. */
public class CompatActivity extends Activity {

    public FragmentManager getCompatFragmentManager() {
        return getFragmentManager();
    }
}
