/*
 * Wraps a Google rewarded ad for a SCAR handler. load asks RewardedAd to load, using the config's
 * network field as the ad unit and the listener wrapper's load callback. show presents the stored
 * ad with the wrapper's show callback, or reports an error if no ad is stored.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class ScarRewardedAdWrapper extends ScarAdWrapperBase<RewardedAd> {
    public ScarRewardedAdWrapper(
            Context context, QueryInfoHolder queryInfoHolder, AdConfigEntry adConfigEntry, AdErrorHandler adErrorHandler, ScarRewardedAdHandler scarRewardedAdHandler) {
        super(context, adConfigEntry, queryInfoHolder, adErrorHandler);
        // The listener wrapper is built with this object so its callbacks can reach it; show and
        // load cast it back to RewardedListenerWrapper.
        this.listenerWrapper = new RewardedListenerWrapper(scarRewardedAdHandler, this);
    }

    @Override
    public void show(Activity activity) {
        Object rewardedAd = this.ad;
        if (rewardedAd != null) {
            ((RewardedAd) rewardedAd).show(activity, ((RewardedListenerWrapper) this.listenerWrapper).showCallback);
        } else {
            // Showing before an ad is stored reports a not-loaded error through the error handler
            // instead of throwing.
            this.adErrorHandler.handleError(GmaAdError.createAdNotLoadedError(this.adConfig));
        }
    }

    @Override
    public void load(AdRequest adRequest, AdLoadListener adLoadListener) {
        // Load results reach the caller through the load callback built in the constructor, not
        // through adLoadListener.
        RewardedAd.load(
                this.context,
                this.adConfig.network,
                adRequest,
                ((RewardedListenerWrapper) this.listenerWrapper).loadCallback);
    }
}
