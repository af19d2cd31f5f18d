/*
 * Defers an interstitial load: run asks the loader to load with a DeferredLoadCallback that holds
 * this task, through which the callback reaches the captured provider and config entry.
 */
package app.support;

public class DeferredRequestTask implements Runnable {
  public final ScarAdsProvider session;

  public final ScarInterstitialTask loader;

  public final AdConfigEntry callback;

  public DeferredRequestTask(
      ScarAdsProvider quest_session, ScarInterstitialTask interstitialLoader,
      AdConfigEntry deferredAdCallback) {
    session = quest_session;
    loader = interstitialLoader;
    callback = deferredAdCallback;
  }

  @Override
  public void run() {
    loader.load(
        new DeferredLoadCallback(
            this
        )
    );
  }
}
