package app.cast.media.widget.intro.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

/** The overlay that introduces the cast button: a feature highlight over the activity. */
public final class IntroOverlay extends FrameLayout {
    /**
     * Not final, so release can drop the activity reference.
     */
    public Activity activity;
    public boolean showing;
    public final FeatureHighlightView highlightView;
    public app.cast.ui.IntroOverlay.OnDismissListener listener;

    /**
     * The highlight view is added as the overlay's only child.
     */
    public IntroOverlay(Activity activity) {
        super(activity);
        this.activity = activity;
        this.highlightView = new FeatureHighlightView(activity);
        addView(highlightView);
    }

    /** Lets go of the activity and the listener once the overlay is gone. */
    public void release() {
        // Once this has run, activity and listener are null, so callers must not use them.
        showing = false;
        activity = null;
        listener = null;
    }
}
