/*
 * Relays the result of a rewarded ad load to the handlers held in a RewardedAdListenerHolder. A
 * failure passes the error code and text to the holder's load handler. A success notifies that
 * handler, installs the holder's full-screen callback on the ad, stores the ad in the holder's
 * adHolder and finally notifies the optional settings listener.
 */
package app.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class ScarRewardedAdLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdListenerHolder listenerHolder;

    public ScarRewardedAdLoadCallback(RewardedAdListenerHolder holder) {
        this.listenerHolder = holder;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        ScarRewardedAdHandler lastAdsListener = listenerHolder.loadCallback;
        // toString gives the whole error description, not only the message.
        lastAdsListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);

        ScarRewardedAdHandler lastAdsListener = listenerHolder.loadCallback;
        lastAdsListener.onAdLoaded();

        // The full-screen callback is set before the ad is stored, so the stored ad already has it
        // attached.
        rewardedAd.setFullScreenContentCallback(listenerHolder.fullScreenCallback);

        RewardedAdListenerHolder holder = listenerHolder;
        holder.adHolder.rewardedAd = rewardedAd;
        AdLoadCallback2 adsListener = holder.settings;
        // The settings listener is optional and is called only when present, after the ad has been
        // stored.
        if (adsListener != null) {
            adsListener.onAdLoaded();
        }
    }
}
