// Stand-in for Unity Ads' GMA bridge (com.unity3d.ads:unity-ads, com.unity3d.services.ads.gmascar) ScarInterstitialAdHandler, not served here: the events it is given go nowhere.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode, String errorMessage) {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToShow(int errorCode, String errorMessage) {}
    public void onAdImpression() {}
}
