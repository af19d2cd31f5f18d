/*
 * Listens to an AdMob banner's lifecycle events. Each event is recorded with AdsTracker as a
 * BANNER event for AD_MOB under the label "ads_banner", and most events are also passed to a
 * StringEventSink with the screen name and tracking tag. When a load fails, the listener calls
 * BannerAdsLoader2.showAds for the host activity and the same container. It passes two
 * CommonAdsAction wrappers built from the same sink, screen name and tag. Fields are fixed at
 * construction and shared by all callbacks.
 */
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

public final class BannerAdMobListener extends AdListener {
    public final StringEventSink callback;
    public final String screenName;
    public final AdsDetail adsDetail;
    public final String trackingTag;
    public final Activity activity;
    /**
     * activity is used for every tracking call, while hostActivity is passed only to showAds after
     * a failed load.
     */
    public final BannerAdsLoader2 adsLoader;
    public final Activity hostActivity;
    public final ViewGroup container;

    public BannerAdMobListener(StringEventSink callback, String screenName, AdsDetail adsDetail, String trackingTag, Activity activity, BannerAdsLoader2 adsLoader, Activity hostActivity, ViewGroup container) {
        this.callback = callback;
        this.screenName = screenName;
        this.adsDetail = adsDetail;
        this.trackingTag = trackingTag;
        this.activity = activity;
        this.adsLoader = adsLoader;
        this.hostActivity = hostActivity;
        this.container = container;
    }

    /**
     * Tracks CLICKED, then reports the click through logError with the network name.
     */
    @Override
    public void onAdClicked() {
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLICKED;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logError(this.screenName, adsName.getValue(), this.trackingTag);
    }

    /**
     * The sink is told first and receives the ad type from adsDetail rather than the network name.
     * The CLOSE event is tracked afterwards.
     */
    @Override
    public void onAdClosed() {
        this.callback.logFatal(this.screenName, this.adsDetail.getAdsType(), this.trackingTag);
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.CLOSE;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure is tracked before showAds is called. showAds gets false as its fourth
        // argument, plus an AdMobLogLambda and a ShowAdMobAdAction that both carry this listener's
        // sink, screen name and tag. The contents of loadAdError are only null-checked.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        // Plain concatenation gives the same text shape as the builder in onAdLoaded,
        // "BaseBannerAds BannerAdsMob : " followed by the status. The string is only null-checked.
        String bannerLog = "BaseBannerAds BannerAdsMob : " + statusAdsResult;
        Intrinsics.checkNotNullParameter(bannerLog, "message");
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.adsLoader.showAds(this.hostActivity, this.container, this.screenName, false, this.callback, new CommonAdsAction(new AdMobLogLambda(this.callback, this.screenName, this.trackingTag)), new CommonAdsAction(new ShowAdMobAdAction(this.callback, this.screenName, this.trackingTag)));
    }

    @Override
    public void onAdImpression() {
        // Tracks IMPRESSION and forwards it through logInfo.
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.IMPRESSION;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logInfo(this.screenName, adsName.getValue(), this.trackingTag);
    }

    @Override
    public void onAdLoaded() {
        // Tracks LOADED and forwards it through logTrace, with the network name as the second
        // argument.
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        String bannerLog = TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob : ").append(statusAdsResult).toString();
        Intrinsics.checkNotNullParameter(bannerLog, "message");
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
        this.callback.logTrace(this.screenName, adsName.getValue(), this.trackingTag);
    }

    /**
     * An opened banner is tracked as SHOWED but, unlike the other events, is not forwarded to the
     * sink.
     */
    @Override
    public void onAdOpened() {
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.SHOWED;
        AdsName adsName = AdsName.AD_MOB;
        adsTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), "ads_banner");
    }
}
