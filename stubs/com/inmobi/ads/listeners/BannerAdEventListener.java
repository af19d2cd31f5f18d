// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) BannerAdEventListener: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {}
    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {}
    public void onAdClicked(Object ad, Map params) {}
    public void onAdDisplayed(InMobiBanner ad) {}
    public void onAdDismissed(InMobiBanner ad) {}
    public void onUserLeftApplication(InMobiBanner ad) {}
    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {}
}
