package app.support;

import android.app.Dialog;
import android.view.View;

/** The dialog's positive button before an action is set: it closes the dialog. */
public final class PositiveClickListener implements View.OnClickListener {
    public final DiscardConfirmDialog dialogHolder;

    public PositiveClickListener(DiscardConfirmDialog dialogHolder) {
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
