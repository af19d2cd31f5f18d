/*
 * Click handler tied to a DiscardConfirmDialog host; both the callback and the host's dialog are
 * read at click time, not at construction.
 */
package app.support;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Invokes the optional callback, then dismisses the host's dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final DiscardConfirmDialog dialogHolder;
    public final ValueConsumer onConfirmCallback;

    public DialogDismissClickListener(ValueConsumer onConfirmCallback,
                                      DiscardConfirmDialog dialogHolder) {
        this.onConfirmCallback = onConfirmCallback;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        ValueConsumer callback = this.onConfirmCallback;
        DiscardConfirmDialog host = this.dialogHolder;
        // Throws before anything runs if the listener was built without a host.
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (callback != null) {
            // The callback always receives null, never a value, so consumers must accept a null
            // argument.
            callback.accept(null);
        }
        // A dialog that has been cleared on the host is skipped rather than dismissed.
        Dialog dialog = host.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
