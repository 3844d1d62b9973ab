/*
 * Lets a highlight be used as a plain View and set its header and body text.
 */
package app.cast.ui.common.widget.core.feature.highlight;

import android.view.View;

public interface HighlightView {
    View asView();

    void setText(CharSequence headerText, CharSequence bodyText);
}
