// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) RewardedAdCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}
    public void onRewardedAdClosed() {}
    public void onUserEarnedReward(RewardItem reward) {}
    public void onRewardedAdFailedToShow(AdError adError) {}
}
