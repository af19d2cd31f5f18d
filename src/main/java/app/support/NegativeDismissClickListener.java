package app.support;

import android.app.Dialog;
import android.view.View;

/**
 * The dialog's negative button with an action: the optional callback runs, then the dialog closes.
 */
public final class NegativeDismissClickListener implements View.OnClickListener {
    public final ValueConsumer onCancelCallback;
    public final DiscardConfirmDialog dialogHolder;

    public NegativeDismissClickListener(ValueConsumer onCancelCallback, DiscardConfirmDialog dialogHolder) {
        this.onCancelCallback = onCancelCallback;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        if (onCancelCallback != null) {
            onCancelCallback.accept(null);
        }
        Dialog dialog = dialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
