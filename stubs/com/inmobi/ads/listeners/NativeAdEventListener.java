// Stand-in for InMobi SDK (com.inmobi.monetization:inmobi-ads, 9.x+ API) NativeAdEventListener: the served 7.2.7 jar lacks this API; no ad is ever loaded here.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public abstract class NativeAdEventListener {
    public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {}
    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {}
    public void onAdFullScreenDisplayed(InMobiNative ad) {}
    public void onAdFullScreenDismissed(InMobiNative ad) {}
    public void onAdFullScreenWillDisplay(InMobiNative ad) {}
    public void onUserWillLeaveApplication(InMobiNative ad) {}
    public void onAdImpressed(InMobiNative ad) {}
    public void onAdClicked(InMobiNative ad) {}
    public void onAdStatusChanged(InMobiNative ad) {}
}
