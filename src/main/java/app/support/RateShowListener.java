/*
 * Called once the rate sheet is on screen. It hides the activity's filter icon through the
 * callbacks until the sheet closes.
 */
package app.support;

import android.content.DialogInterface;

public final class RateShowListener implements DialogInterface.OnShowListener {
    public final RateDialogCallbacks callbacks;

    public RateShowListener(RateDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.callbacks.setFilterVisible(false);
    }
}
