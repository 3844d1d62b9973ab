package app.cast.ui;

import android.app.Activity;
import android.view.View;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * An overlay anchored to a cast button.
 */
public interface IntroOverlay {
    class Builder {
        public boolean enabled;
        public String label;
        public final Activity activity;
        public final View view;

        /**
         * Both arguments are checked for null before assignment, so a builder never holds a null
         * activity or view.
         */
        public Builder(Activity activity, MediaRouteButton castButton) {
            common.util.NullChecks.checkNotNull(activity);
            this.activity = activity;
            common.util.NullChecks.checkNotNull(castButton);
            // The cast button is stored as a plain View, so code reading this field loses the
            // MediaRouteButton type.
            this.view = castButton;
        }
    }

    interface OnDismissListener {
        void onDismiss();
    }

    void show();
}
