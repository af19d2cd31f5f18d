/*
 * Called when the rate sheet closes, for any reason. It shows the filter icon again through the
 * callbacks.
 */
package app.support;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final RateDialogCallbacks callbacks;

    public RateDismissListener(RateDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.callbacks.setFilterVisible(true);
    }
}
