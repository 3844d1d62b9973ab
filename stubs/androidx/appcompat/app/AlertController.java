package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController: only the params that the dialog builder reads. */
public class AlertController {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
