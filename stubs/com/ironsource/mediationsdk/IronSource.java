// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) IronSource, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static InterstitialListener interstitialListener;

    private IronSource() {}

    /**
     * The arguments are dropped: no key is checked and no ad unit is set up.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {}

    /**
     * The listener is not kept, so no impression callback ever arrives.
     */
    public static void addImpressionDataListener(ImpressionDataListener listener) {}

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdLoadFailed(
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.loadNoFill();
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {}
}
