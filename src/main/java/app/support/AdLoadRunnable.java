/*
 * When run, asks the InterstitialAdLoader to load an ad, passing an AdLoadedForwarder that wraps
 * this runnable, which gives the forwarder access to all three fields.
 */
package app.support;

public class AdLoadRunnable implements Runnable {

    public final ScarAdapter source;
    public final InterstitialAdLoader executor;
    public final AdConfigEntry listener;

    public AdLoadRunnable(
            ScarAdapter source,
            InterstitialAdLoader executor,
            AdConfigEntry listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run() {
        executor.loadAd(new AdLoadedForwarder(this));
    }
}
