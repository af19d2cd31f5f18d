/*
 * When an ad loads, puts the owning runnable's executor into its source's cache under its
 * listener's key.
 */
package app.support;

public class AdLoadedForwarder implements AdLoadListener {

    public final AdLoadRunnable owner;

    public AdLoadedForwarder(AdLoadRunnable adLoadRunnable) {
        this.owner = adLoadRunnable;
    }

    @Override
    public void onAdLoaded() {
        AdLoadRunnable adLoadRunnable = this.owner;
        adLoadRunnable.source.cache.put(adLoadRunnable.listener.key, adLoadRunnable.executor);
    }
}
