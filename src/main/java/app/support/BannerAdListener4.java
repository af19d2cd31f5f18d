/*
 * Receives AdMob banner lifecycle events and turns them into tracking calls and one-shot load
 * callbacks. Click, impression, open and close events go to AdsTracker with the "ads_banner" tag.
 * Where an event sink was given, the click, impression and close events also go to that sink with
 * the placement and source tag. Load success and load failure each run the callback held in a
 * shared ObjectRef and then clear it. The code that created the listener holds the same
 * references, so it sees that the callback has been used.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BannerAdListener4 extends AdListener {
    public final StringEventSink eventSink;
    public final String placement;
    public final AdsDetail adsDetail;
    public final String sourceTag;
    public final Activity activity;
    /**
     * Held in ObjectRef so the code that builds this listener and the listener share one slot;
     * clearing the slot here is visible to that code too.
     */
    public final ObjectRef<Function0<Unit>> failedCallback;
    public final ObjectRef<Function0<Unit>> loadedCallback;

    @Override
    public void onAdClicked() {
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity currentActivity = this.activity;
        tracker.track(currentActivity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "ads_banner");
        StringEventSink sink = this.eventSink;
        // The sink is optional; without it only AdsTracker records the click.
        if (sink != null) {
            sink.logError(this.placement, AdsName.AD_MOB.getValue(), this.sourceTag);
        }

    }

    @Override
    public void onAdClosed() {
        StringEventSink sink = this.eventSink;
        if (sink != null) {
            // Close is logged with the ad type from adsDetail, not the fixed AdMob name that the
            // other sink calls use.
            sink.logFatal(this.placement, this.adsDetail.getAdsType(), this.sourceTag);
        }

        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        String message = "BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOAD_FAIL;
        Intrinsics.checkNotNullParameter(message, "message");
        // Runs the failure callback at most once: a later failure event finds null and does
        // nothing.
        Function0<Unit> callback = this.failedCallback.element;
        if (callback != null) {
            callback.invoke();
        }

        this.failedCallback.element = null;
    }

    @Override
    public void onAdImpression() {
        AdsTracker tracker = AdsTracker.INSTANCE;
        Activity currentActivity = this.activity;
        tracker.track(currentActivity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "ads_banner");
        StringEventSink sink = this.eventSink;
        if (sink != null) {
            sink.logInfo(this.placement, AdsName.AD_MOB.getValue(), this.sourceTag);
        }

    }

    @Override
    public void onAdLoaded() {
        String msg = "BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED;
        Intrinsics.checkNotNullParameter(msg, "message");
        // Same one-shot pattern as the failure path, applied to the loaded callback.
        Function0<Unit> callback = this.loadedCallback.element;
        if (callback != null) {
            callback.invoke();
        }

        this.loadedCallback.element = null;
    }

    @Override
    public void onAdOpened() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "ads_banner");
    }

    public BannerAdListener4(StringEventSink eventSink, String placement, AdsDetail adsDetail, String sourceTag, Activity activity, ObjectRef<Function0<Unit>> failedCallback, ObjectRef<Function0<Unit>> loadedCallback) {
        this.eventSink = eventSink;
        this.placement = placement;
        this.adsDetail = adsDetail;
        this.sourceTag = sourceTag;
        this.activity = activity;
        this.failedCallback = failedCallback;
        this.loadedCallback = loadedCallback;
    }
}
