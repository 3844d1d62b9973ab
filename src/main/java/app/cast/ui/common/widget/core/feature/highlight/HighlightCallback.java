/*
 * Receives taps from TapGestureListener through onTap and exposes a separate dismiss.
 */
package app.cast.ui.common.widget.core.feature.highlight;

public interface HighlightCallback {
    void onTap();

    void dismiss();
}
