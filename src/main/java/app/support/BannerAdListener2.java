package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each banner lifecycle event under the banner action. Most events also notify the ads
 * manager with the same id and placement.
 */
public final class BannerAdListener2 extends AdListener {
    public final AdManager adsManager;
    public final String adsId;
    public final AdsDetail adsDetail;
    public final String placement;
    public final Activity activity;
    public final BannerAdsLoader2 bannerLoader;
    public final Activity loadActivity;
    public final ViewGroup container;

    @Override
    public void onAdClicked() {
        // A click logs the event first and then notifies the manager.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "ads_banner");
        adsManager.logError(adsId, AdsName.AD_MOB.getValue(), placement);
    }

    public BannerAdListener2(AdManager adManager, String str, AdsDetail adsDetail, String str2, Activity activity2, BannerAdsLoader2 bannerAdsLoader2, Activity activity3, ViewGroup viewGroup) {
        this.adsManager = adManager;
        this.adsId = str;
        this.adsDetail = adsDetail;
        this.placement = str2;
        this.activity = activity2;
        this.bannerLoader = bannerAdsLoader2;
        this.loadActivity = activity3;
        this.container = viewGroup;
    }

    @Override
    public void onAdClosed() {
        // A close notifies the manager first and then logs the event.
        adsManager.logFatal(adsId, adsDetail.getAdsType(), placement);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The loading flag is cleared before the reload below, the same way a successful load
        // clears it.
        bannerLoader.setLoading(false);
        StatusAdsResult result = StatusAdsResult.LOAD_FAIL;
        Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob : " + result, "message");
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, result, AdsName.AD_MOB.getValue(), "ads_banner");
        // A failed load immediately asks the loader for another banner in the same activity and
        // container.
        bannerLoader.loadBanner(loadActivity, container, adsId, false, adsManager, new CommonAdsAction(new AdMobLoadAction(adsManager, adsId, placement)), new CommonAdsAction(new LoadAdMobAction(adsManager, adsId, placement)));
    }

    @Override
    public void onAdImpression() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "ads_banner");
        adsManager.logInfo(adsId, AdsName.AD_MOB.getValue(), placement);
    }

    @Override
    public void onAdLoaded() {
        bannerLoader.setLoading(false);
        StatusAdsResult result = StatusAdsResult.LOADED;
        Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob : " + result, "message");
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, result, AdsName.AD_MOB.getValue(), "ads_banner");
        adsManager.logTrace(adsId, AdsName.AD_MOB.getValue(), placement);

    }

    @Override
    public void onAdOpened() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "ads_banner");
    }
}
