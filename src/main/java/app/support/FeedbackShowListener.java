/*
 * When the dialog it is set on appears, this tells the given observer to hide the filter by
 * calling setFilterVisible(false).
 */
package app.support;

import android.content.DialogInterface;

public final class FeedbackShowListener implements DialogInterface.OnShowListener {
    public final FilterIconVisibilityObserver observer;

    public FeedbackShowListener(FilterIconVisibilityObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.observer.setFilterVisible(false);
    }
}
