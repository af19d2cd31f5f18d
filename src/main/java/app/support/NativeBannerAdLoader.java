/*
 * Loads a Facebook native banner ad into a given container through a listener that holds this
 * loader, keeping at most one ad object at a time.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;

public final class NativeBannerAdLoader {
    public NativeBannerAd nativeBannerAd;

    public final void loadBannerAd(Activity activity, ViewGroup relativeLayout, String idAds, String screen, AdsEventTracker adsEventTracker) {
        // Only one ad is kept, so the previous one is destroyed before the field is replaced.
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.destroy();
        }
        NativeBannerAd nativeBannerAd2 = new NativeBannerAd(activity, idAds);
        this.nativeBannerAd = nativeBannerAd2;
        FacebookNativeBannerListener listener = new FacebookNativeBannerListener(activity, screen, adsEventTracker, this, relativeLayout);
        NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeBannerAd2.buildLoadAdConfig();
        NativeAdBase.NativeAdLoadConfigBuilder withAdListener;
        NativeAdBase.NativeLoadAdConfig config;
        // If building the config or attaching the listener yields null, loadAd is still called,
        // with a null config.
        if (buildLoadAdConfig != null && (withAdListener = buildLoadAdConfig.withAdListener(listener)) != null) {
            config = withAdListener.build();
        } else {
            config = null;
        }
        nativeBannerAd2.loadAd(config);
    }
}
