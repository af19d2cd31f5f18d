package app.support;

/**
 * Wraps a dialog dismissal as a Runnable so it can be posted to run later.
 */
public final class DismissDialogRunnable implements Runnable {
    public final FeedbackHolder dialog;

    public DismissDialogRunnable(FeedbackHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
