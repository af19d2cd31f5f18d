/*
 * Whenever the feedback dialog is dismissed, by any means, tells the observer to show the filter
 * icon again.
 */
package app.support;

import android.content.DialogInterface;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    public final FilterIconVisibilityObserver observer;

    public FeedbackDismissListener(FilterIconVisibilityObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.observer.setFilterVisible(true);
    }
}
