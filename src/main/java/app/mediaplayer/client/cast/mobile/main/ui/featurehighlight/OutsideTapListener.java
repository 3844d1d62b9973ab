/*
 * Handles taps that begin outside the target for FeatureHighlightView, calling the view's listener
 * to dismiss unless the tap falls inside viewBounds and strictly within the outer highlight
 * circle.
 */
package app.mediaplayer.client.cast.mobile.main.ui.featurehighlight;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.cast.framework.internal.featurehighlight.OuterHighlightDrawable;

import app.mediaplayer.client.cast.common.math.MathUtil;

public final class OutsideTapListener extends GestureDetector.SimpleOnGestureListener {
    public final FeatureHighlightView view;

    public OutsideTapListener(FeatureHighlightView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        OuterHighlightDrawable highlight = view.outerHighlight;

        // Taps inside the outer highlight circle keep the highlight open.
        boolean dismiss = !(view.viewBounds.contains(Math.round(x), Math.round(y)) &&
                MathUtil.distance(x, y, highlight.centerX, highlight.centerY)
                        < highlight.radius);

        // view.listener must be set before any outside tap arrives.
        if (dismiss) view.listener.dismiss();

        return true;
    }
}
