// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) AdManagerInterstitialAd: no ad service here; loads answer no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    /**
     * Ignores all four arguments and posts a no-fill LoadAdError to the main thread; the SDK
     * requests an ad and can return one.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest, AdManagerInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null)));
    }

    public abstract AppEventListener getAppEventListener();
    public abstract void setAppEventListener(AppEventListener appEventListener);
}
