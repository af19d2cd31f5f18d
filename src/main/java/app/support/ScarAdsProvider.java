/*
 * Loads interstitial and rewarded ads by looking up the query info stored in its TaskRegistry
 * under the ad config id and posting a deferred task that builds the ad with it. The constructor
 * hands the same registry to ScarAdFactory, so what the factory stores is what these methods read.
 */
package app.support;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** SCAR Ads Loader component */
public class ScarAdsProvider extends ScarAdapterBase implements ScarAdLoader {
  public TaskRegistry store;

  public ScarAdsProvider(AdErrorHandler errorHandler) {
    super(errorHandler);
    store = new TaskRegistry();
    adFactory = new ScarAdFactory(store);
  }

  @Override
  public void loadInterstitial(
      Context context,
      AdConfigEntry IAdConfig,
      final ScarInterstitialAdHandler scarInterstitialAdHandler) {
    // The lookup is null when nothing was stored for this id, and the task receives that value
    // unchanged.
    QueryInfoHolder queryInfo = store.registry.get(IAdConfig.id);
    ScarInterstitialTask loadAdTask =
        new ScarInterstitialTask(
            context, queryInfo, IAdConfig, errorHandler, scarInterstitialAdHandler);
    ViewUtils.postTask(new DeferredRequestTask(this, loadAdTask, IAdConfig));
  }

  @Override
  public void loadRewarded(
      Context context, AdConfigEntry adConfig, ScarRewardedAdHandler scarRewardedAdHandler) {
    QueryInfoHolder queryInfo = store.registry.get(adConfig.id);
    ViewUtils.postTask(
        new ScarRewardedRunnable(
            this,
            new ScarRewardedAdWrapper(
                context, queryInfo, adConfig, errorHandler, scarRewardedAdHandler),
            adConfig));
  }
}
