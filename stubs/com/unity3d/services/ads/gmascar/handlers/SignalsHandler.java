// Stand-in for Unity Ads' GMA bridge (com.unity3d.ads:unity-ads, com.unity3d.services.ads.gmascar) SignalsHandler, not served here: the events it is given go nowhere.
package com.unity3d.services.ads.gmascar.handlers;

public class SignalsHandler {
    public void onSignalsCollected(String signals) {}
    public void onSignalsCollectionFailed(String errorMessage) {}
}
