/*
 * Turns a single tap into a click on the view, if it has a parent, and then calls the callback's
 * onTap. callbackEnabled is final and set to true, so onTap runs on every tap. The tap is always
 * reported as handled.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final HighlightCallback callback;
    public final boolean callbackEnabled;
    public final View view;

    public TapGestureListener(View view, HighlightCallback highlightCallback) {
        this.view = view;
        this.callbackEnabled = true;
        this.callback = highlightCallback;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // A view with no parent is not in a hierarchy, so the click is skipped.
        if (this.view.getParent() != null) {
            this.view.performClick();
        }
        if (this.callbackEnabled) {
            this.callback.onTap();
        }
        // Returning true marks the tap as consumed.
        return true;
    }
}
