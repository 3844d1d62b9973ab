/*
 * Holds a feature-highlight view and four dimensions read once from its resources, and uses them
 * to size and place a text child. measureText fixes the child's width to the available width less
 * its side margins, capped at textMaxWidth, and lets its height grow up to the available height.
 * calculateTextLeft then picks the child's left edge near a center point, keeping it and its
 * margins inside given bounds. textBounds starts as an empty Rect and neither method here writes
 * it.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.cast.ui.common.widget.core.R;
import app.mediaplayer.client.cast.mobile.main.ui.featurehighlight.FeatureHighlightView;

public final class FeatureHighlightLayout {
    public final FeatureHighlightView anchor;
    public final int innerRadius;
    public final int innerMargin;
    public final int textMaxWidth;
    public final int textHorizontalOffset;
    public final Rect textBounds = new Rect();

    public FeatureHighlightLayout(FeatureHighlightView view) {
        if (view == null) {
            // Throwing null raises a NullPointerException, so a missing view fails here rather
            // than at the first resource lookup.
            throw null;
        }
        this.anchor = view;
        Resources resources = view.getResources();
        this.innerRadius = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        // getDimensionPixelOffset truncates, while the other three use getDimensionPixelSize,
        // which rounds and keeps any non-zero size at least one pixel.
        this.innerMargin = resources.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        this.textMaxWidth = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        this.textHorizontalOffset = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
    }

    // Shifts the text toward the side of the center with more room, then keeps it and its margins inside the bounds.
    public final int calculateTextLeft(View view, int leftBound, int rightBound, int width, int center) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int halfWidth = width / 2;
        // Example: center 300 in bounds 0..400 has more room on the left, so width 100 with offset 20
        // gives left 300-50-20 = 230.
        int left = center - leftBound > rightBound - center ? (center - halfWidth) - this.textHorizontalOffset : (center - halfWidth) + this.textHorizontalOffset;
        int leftWithMargin = left - marginLayoutParams.leftMargin;
        // Example: left 230, width 100 and right margin 10 give a right edge of 340, which fits
        // bound 400 and keeps 230; with bound 330 the result becomes 330-110 = 220.
        if (leftWithMargin >= leftBound) {
            int rightMargin = marginLayoutParams.rightMargin;
            leftBound = left + width + rightMargin > rightBound ? rightBound - (width + rightMargin) : left;
        } else {
            // When the left margin would cross leftBound, the text is pinned just inside it and
            // the right side is not checked.
            leftBound += marginLayoutParams.leftMargin;
        }
        // leftBound is reused as the result.
        return leftBound;
    }

    /**
     * Example: available width 400 with margins of 16 on each side gives min(368, textMaxWidth),
     * so a 300 cap yields an exact width of 300.
     */
    public final void measureText(View view, int availableWidth, int availableHeight) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.min((availableWidth - marginLayoutParams.leftMargin) - marginLayoutParams.rightMargin, this.textMaxWidth), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST));
    }
}
