/*
 * Loads interstitial and rewarded ads for a config entry. The constructor creates a
 * ProviderRegistry and a QueryInfoSignalCollector over the same registry, and the load methods
 * then read the provider stored under the entry's id from that registry. Each load wraps the
 * context, provider, entry, shared error handler and ad handler in a type-specific loader. It then
 * passes a runnable holding this adapter, the loader and the entry to ViewUtils.runOnUi, so the
 * load itself happens in that runnable rather than in the calling method.
 */
package app.support;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class ScarAdapter extends ScarAdapterBase implements ScarAdLoader {
    public ProviderRegistry signalsStore;

    public ScarAdapter(AdErrorHandler errorHandler) {
        super(errorHandler);

        // The registry must exist before the collector is built, because the collector is given it
        // here.
        signalsStore = new ProviderRegistry();
        queryCollector = new QueryInfoSignalCollector(signalsStore);
    }

    @Override
    public void loadInterstitial(Context context, AdConfigEntry adConfigEntry, ScarInterstitialAdHandler adHandler) {
        // The lookup uses the entry id as the key, so the provider found is whatever is stored
        // under that id.
        AdProvider assetByTag = signalsStore.providers.get(adConfigEntry.id);
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, assetByTag, adConfigEntry, errorHandler, adHandler);
        ViewUtils.runOnUi(new AdLoadRunnable(this, interstitialAdLoader, adConfigEntry));
    }

    @Override
    public void loadRewarded(Context context, AdConfigEntry adConfigEntry, ScarRewardedAdHandler adHandler) {
        AdProvider assetByTag = signalsStore.providers.get(adConfigEntry.id);
        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(context, assetByTag, adConfigEntry, errorHandler, adHandler);
        ViewUtils.runOnUi(new CallbackRunnable(this, rewardedAdLoader, adConfigEntry));
    }

}
