package app.support;

import android.app.Dialog;
import android.view.View;

/** The dialog's negative button before an action is set: it closes the dialog. */
public final class NegativeClickListener implements View.OnClickListener {
    public final DiscardConfirmDialog dialogHolder;

    public NegativeClickListener(DiscardConfirmDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
