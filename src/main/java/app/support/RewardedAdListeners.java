/*
 * Builds a rewarded-ad load callback and a rewarded-ad callback, each constructed with this
 * holder, and keeps both in mutable fields.
 */
package app.support;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdListeners {

    public RewardedAdLoadCallback loadCallback;
    public RewardedAdCallback adCallback;

    public RewardedAdListeners(RewardedAd ad, ScarRewardedAdHandler bridge) {
        loadCallback = new RewardedLoadCallback(this);
        adCallback = new RewardAdListener(this);
    }
}
