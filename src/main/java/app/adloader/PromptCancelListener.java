package app.adloader;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels a JavaScript prompt result when the dialog button it is attached to is clicked.
 */
public final class PromptCancelListener implements DialogInterface.OnClickListener {
    /**
     * The JsPromptResult to cancel.
     */
    public final JsPromptResult promptResult;

    /**
     * Constructs a listener for a {@link JsPromptResult}.
     * @param promptResult the JsPromptResult to cancel when the listener is executed
     */
    public PromptCancelListener(JsPromptResult promptResult) {
        this.promptResult = promptResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs on any button, ignoring which one was clicked; cancelling makes the page's prompt()
        // return null and unblocks the waiting script.
        promptResult.cancel();
    }
}
