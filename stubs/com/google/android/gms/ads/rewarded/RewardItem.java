// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) RewardItem: no ad service here; loads answer no fill.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
