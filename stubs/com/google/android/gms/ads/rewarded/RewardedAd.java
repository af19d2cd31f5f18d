// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) RewardedAd: no ad service here; loads answer no fill.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** No rewarded ad ever loads here, so no instance is handed out. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null)));
    }

    public abstract boolean isLoaded();
    public abstract void show(Activity activity, RewardedAdCallback callback);
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
