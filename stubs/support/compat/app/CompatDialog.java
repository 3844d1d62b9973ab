package support.compat.app;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Stand-in for the appcompat alert dialog: a framework AlertDialog built from the builder's params. */
public class CompatDialog extends AlertDialog {

    public CompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        private final Context context;
        private final int themeResId;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public CompatDialog create() {
            CompatDialog dialog = new CompatDialog(context, themeResId);
            dialog.setTitle(params.mTitle);
            if (params.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            }
            if (params.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
