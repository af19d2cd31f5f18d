/*
 * Pairs a load callback and an ad event callback for the rewarded ad flow. Each one is an adapter
 * built around this holder, so events from either side can reach it.
 */
package app.support;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdHolder {

    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback adCallback;

    public RewardedAdHolder(RewardedAd rewardedAd, ScarRewardedAdHandler handler) {
        this.loadCallback = new RewardedLoadCallback(this);
        this.adCallback = new RewardedAdCallbackAdapter(this);
    }
}
