/*
 * Forwards banner ad events from the ads library to AdsTracker, always with the screen label
 * "ads_banner", and to a StringEventSink keyed by placement id and ad unit id. Load success and
 * load failure do not track anything. Instead they run callbacks held in ObjectRef boxes shared
 * with the code that built this listener. Each box is emptied after use, so a repeated event of
 * the same kind runs nothing.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AdMobBannerListener extends AdListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    /**
     * Boxes rather than plain functions, so the sharer can set or replace the callback. A null
     * element means nothing is run.
     */
    public final ObjectRef<Function0<Unit>> onLoadFailure;
    public final ObjectRef<Function0<Unit>> onLoaded;
    public final String placementId;
    public final String adUnitId;
    public final StringEventSink listener;

    public AdMobBannerListener(StringEventSink listener, String placementId, AdsDetail adsDetail, String adUnitId, Activity activity, ObjectRef<Function0<Unit>> onLoadFailure, ObjectRef<Function0<Unit>> onLoaded) {
        this.listener = listener;
        this.placementId = placementId;
        this.adsDetail = adsDetail;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.onLoadFailure = onLoadFailure;
        this.onLoaded = onLoaded;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "ads_banner");
        this.listener.logError(this.placementId, AdsName.AD_MOB.getValue(), this.adUnitId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Close reports the ads type taken from adsDetail to the sink, while click and impression
        // report the AdMob name.
        this.listener.logFatal(this.placementId, this.adsDetail.getAdsType(), this.adUnitId);
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "ads_banner");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Runs the failure callback at most once, because element is set to null afterwards. The
        // onLoaded box is left untouched here.
        Function0<Unit> callback = this.onLoadFailure.element;
        if (callback != null) {
            callback.invoke();
        }
        this.onLoadFailure.element = null;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "ads_banner");
        this.listener.logInfo(this.placementId, AdsName.AD_MOB.getValue(), this.adUnitId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // Same one-shot pattern as failure: a second loaded event finds null and does nothing.
        Function0<Unit> callback = this.onLoaded.element;
        if (callback != null) {
            callback.invoke();
        }
        this.onLoaded.element = null;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "ads_banner");
    }
}
