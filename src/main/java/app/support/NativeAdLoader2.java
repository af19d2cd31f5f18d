/*
 * Starts loading a com.facebook.ads NativeAd for an activity and placement id, after destroying
 * any native ad already held by the ConfigAds singleton.
 */
package app.support;

import android.app.Activity;
import android.view.View;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

public final class NativeAdLoader2 {
  public String cachedAdId = "";

  public final void loadNativeAd(View view, Activity activity, String str, AdsEventTracker eventTracker, AdsLayoutType adsLayoutType) {
    ConfigAds.Companion configAdsHolder = ConfigAds.Companion;
    configAdsHolder.getInstance();

    NativeAdBase nativeAdBase = configAdsHolder.getInstance().nativeAdmobFullScreen;
    if (nativeAdBase != null) {
      nativeAdBase.destroy();
    }

    NativeAd fanAdView = new NativeAd(activity, str);
    // The listener gets this loader, the tracker, the target view and the layout type, so load
    // results are handled there and not returned from here.
    FanNativeAdListener fanNativeAdListener = new FanNativeAdListener(activity, this, eventTracker, fanAdView, view, adsLayoutType);

    NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = fanAdView.buildLoadAdConfig();

    NativeAdBase.NativeLoadAdConfig build;

    // If the builder or withAdListener yields null, loadAd still runs, with a null config.
    if (buildLoadAdConfig == null || (buildLoadAdConfig = buildLoadAdConfig.withAdListener(fanNativeAdListener)) == null) {
      build = null;
    } else {
      build = buildLoadAdConfig.build();
    }

    fanAdView.loadAd(build);
  }
}
