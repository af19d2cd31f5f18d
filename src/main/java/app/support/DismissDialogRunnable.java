/*
 * When run, dismisses the held bottom sheet dialog, so the dismissal can be posted to a handler or
 * executor.
 */
package app.support;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogRunnable implements Runnable {
    public final BottomSheetDialog dialog;

    public DismissDialogRunnable(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
