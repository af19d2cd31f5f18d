/*
 * Runnable that, when run, calls setAdsShowing(false) on the interstitial manager it was built
 * with.
 */
package app.support;

public final class DeferredUnloadTask implements Runnable {
    public final InterstitialAdManager owner;

    public DeferredUnloadTask(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.setAdsShowing(false);
    }
}
