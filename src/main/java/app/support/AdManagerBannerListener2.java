/*
 * Reports each lifecycle event of an Ad Manager banner view to two places. The StringEventSink
 * passed in gets one of its log methods per event, with the placement, the AD_MOB name value and
 * the tracking key. AdsTracker.INSTANCE records a BANNER action with a status that matches the
 * event. A failed load also runs the caller's onLoadFailed callback and then destroys the banner
 * view, so the view must not be used again after that callback.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdManagerBannerListener2 extends AdListener {

    public final StringEventSink tracker;
    public final String placement;
    public final String trackingKey;
    public final Context context;
    /**
     * Invoked first on a load failure, before the failure is tracked and the view is destroyed.
     */
    public final Function0<Unit> onLoadFailed;
    /**
     * Only onAdFailedToLoad uses this view, to destroy it; the other callbacks never touch it.
     */
    public final AdManagerAdView adView;

    public AdManagerBannerListener2(StringEventSink tracker, String placement, String trackingKey, Context context, Function0<Unit> onLoadFailed, AdManagerAdView adView) {
        this.tracker = tracker;
        this.placement = placement;
        this.trackingKey = trackingKey;
        this.context = context;
        this.onLoadFailed = onLoadFailed;
        this.adView = adView;
    }

    @Override
    public void onAdClosed() {
        StringEventSink bannerDebugLogger = this.tracker;
        String placement = this.placement;
        AdsName adsName = AdsName.AD_MOB;
        // Each callback calls a different sink method: close goes to logFatal, load to logTrace,
        // open to logWarning, click to logError and impression to logInfo. The level therefore
        // tells which event fired.
        bannerDebugLogger.logFatal(placement, adsName.getValue(), this.trackingKey);

        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.CLOSE, adsName.getValue(), this.placement);


    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Throws if the SDK passes a null error, before the callback or the tracker runs.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.onLoadFailed.invoke();
        StatusAdsResult eventCloseFailed = StatusAdsResult.LOAD_FAIL;
        String message = "Banner: " + eventCloseFailed;
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, eventCloseFailed, AdsName.AD_MOB.getValue(), this.placement);

        // Runs after onLoadFailed and the tracker call, so both of those still see a live view.
        this.adView.destroy();
    }

    @Override
    public void onAdLoaded() {
        String message = TextHelper.newBuilderFrom("Banner: ").append((Object) StatusAdsResult.LOADED).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Context context = this.context;
        ActionAdsName actionAdsName = ActionAdsName.BANNER;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        AdsName adsName = AdsName.AD_MOB;
        // Here tracking comes before the sink log, the reverse of the order in the other
        // callbacks.
        adsTracker.track(context, actionAdsName, statusAdsResult, adsName.getValue(), this.placement);

        StringEventSink bannerDebugLogger = this.tracker;
        String value = adsName.getValue();
        String str2 = this.trackingKey;
        bannerDebugLogger.logTrace(this.placement, value, str2);


    }

    @Override
    public void onAdOpened() {
        StringEventSink bannerDebugLogger = this.tracker;
        String placement = this.placement;
        AdsName adsName = AdsName.AD_MOB;
        bannerDebugLogger.logWarning(placement, adsName.getValue(), this.trackingKey);

        // Opening the ad is recorded with the SHOWED status.
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, adsName.getValue(), this.placement);
    }

    @Override
    public void onAdClicked() {
        StringEventSink bannerDebugLogger = this.tracker;
        String placement = this.placement;
        AdsName adsName = AdsName.AD_MOB;
        bannerDebugLogger.logError(placement, adsName.getValue(), this.trackingKey);

        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, adsName.getValue(), this.placement);
    }

    @Override
    public void onAdImpression() {
        StringEventSink bannerDebugLogger = this.tracker;
        String str = this.placement;
        AdsName adsName = AdsName.AD_MOB;
        bannerDebugLogger.logInfo(str, adsName.getValue(), this.trackingKey);

        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, adsName.getValue(), this.placement);
    }


}
