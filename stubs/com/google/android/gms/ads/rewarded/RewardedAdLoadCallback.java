// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) RewardedAdLoadCallback: no ad service here; loads answer no fill.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
