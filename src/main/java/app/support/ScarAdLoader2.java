/*
 * Loads interstitial and rewarded ads for Unity's scar handlers. Each load looks up the query-info
 * holder registered under the config id and wraps it, with the config, the error handler and the
 * caller's handler, in a loader. That loader is then handed to a runnable given to the main-thread
 * runner. The constructor gives the signals collector the same AdRegistry instance, so both work
 * from one registry.
 */
package app.support;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class ScarAdLoader2 extends ScarAdapterBase implements ScarAdLoader {

    public AdRegistry adRegistry;

    public ScarAdLoader2(AdErrorHandler errorHandler) {
        super(errorHandler);
        this.adRegistry = new AdRegistry();
        this.signalsCollector = new SignalsCollector(this.adRegistry);
    }

    @Override
    public void loadInterstitial(Context context, AdConfigEntry adConfig, ScarInterstitialAdHandler handler) {
        AdQueryHolder holder = this.adRegistry.queryHolders.get(adConfig.id);
        GmaInterstitialLoader loader = new GmaInterstitialLoader(context, holder, adConfig, this.errorHandler, handler);

        Runnable runnable = new DeferredTaskRunner(this, loader, adConfig);
        // The load is started by the runnable passed to runOnMainThread, not directly by this
        // method.
        Numbers.runOnMainThread(runnable);
    }

    @Override
    public void loadRewarded(Context context, AdConfigEntry adConfig, ScarRewardedAdHandler handler) {
        AdQueryHolder holder = this.adRegistry.queryHolders.get(adConfig.id);
        GmaRewardedLoader loader = new GmaRewardedLoader(context, holder, adConfig, this.errorHandler, handler);

        // Rewarded loads follow the same path as interstitials but use AdHolder as the runnable.
        Runnable runnable = new AdHolder(this, loader, adConfig);
        Numbers.runOnMainThread(runnable);
    }
}
