/*
 * Tells the adapter's interaction listener that auto refresh has resumed. Running it does nothing
 * when no listener is set.
 */
package app.support;

import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;

/**
 * Notify listeners that we resumed auto refresh.
 */

public final class ResumeAutoRefreshRunnable implements Runnable {
    public final AdAdapter adAdapter;

    public ResumeAutoRefreshRunnable(AdAdapter adAdapter) {
        this.adAdapter = adAdapter;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not when the runnable is created.
        AdLifecycleListener.InteractionListener listener = adAdapter.a;
        if (listener != null) {
            listener.onAdResumeAutoRefresh();
        }
    }
}
