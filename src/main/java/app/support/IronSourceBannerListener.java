/*
 * Receives IronSource banner events for one placement. It records click, dismiss, load and
 * load-failure events with AdsTracker under the fixed placement "ads_banner". It forwards click,
 * dismiss and load to the StringEventSink with this listener's placement, the network name and the
 * tracking id. A first load failure triggers one reload through BannerAdManager; presented and
 * left-application events are ignored.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import kotlin.jvm.internal.Intrinsics;

public final class IronSourceBannerListener implements BannerListener {
    final public Activity activity;
    final public StringEventSink listener;
    final public String adPlacement;
    final public String trackingId;
    final public ViewGroup container;
    final public BannerAdManager bannerAdManager;
    /**
     * Static, so the one-retry rule is shared by every instance: a failure in one banner uses up
     * the retry for all banners until any banner loads.
     */
    private static boolean retriedAfterLoadFail;

    public IronSourceBannerListener(Activity activity, StringEventSink listener, String adPlacement, String trackingId, BannerAdManager bannerAdManager, ViewGroup container) {
        this.activity = activity;
        this.listener = listener;
        this.adPlacement = adPlacement;
        this.trackingId = trackingId;
        this.bannerAdManager = bannerAdManager;
        this.container = container;
    }

    @Override
    public void onBannerAdClicked() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_IRON.getValue(), "ads_banner");
        // Clicks go to the sink's logError method with the placement, the network name and the
        // tracking id.
        this.listener.logError(this.adPlacement, AdsName.AD_IRON.getValue(), this.trackingId);
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_IRON.getValue(), "ads_banner");
        // Dismissals go to the sink's logFatal method.
        this.listener.logFatal(this.adPlacement, AdsName.AD_IRON.getValue(), this.trackingId);
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        BannerAdManager manager = this.bannerAdManager;
        Activity activity = this.activity;
        ViewGroup container = this.container;
        // A first failed load at once requests one new banner into the same container with the same
        // placement, tracking id and sink, before the failure is tracked; further failures are not
        // retried until a banner loads.
        if (!retriedAfterLoadFail) {
            retriedAfterLoadFail = true;
            manager.loadBanner(activity, container, this.adPlacement, this.trackingId, this.listener);
        }
        String message = "Banner: onError " + (error != null ? error.getErrorMessage() : null);
        Intrinsics.checkNotNullParameter(message, "message");
        // A failure is only tracked; the sink is not called.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_IRON.getValue(), "ads_banner");
    }

    @Override
    public void onBannerAdLoaded() {
        // Any successful load re-arms the single retry for the next failure.
        retriedAfterLoadFail = false;
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_IRON.getValue(), "ads_banner");
        // Loads go to the sink's logInfo method.
        this.listener.logInfo(this.adPlacement, AdsName.AD_IRON.getValue(), this.trackingId);
    }
}
