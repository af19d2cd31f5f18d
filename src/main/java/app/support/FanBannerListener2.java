/*
 * Relays banner ad events to a StringEventSink and to AdsTracker, tagged with the placement id and
 * ad unit id. Sink calls for click, close, impression and open use the FAN ads name, while every
 * tracker call uses the AdMob name with the placement id as screen label. A failed load runs the
 * supplied failure callback, records LOAD_FAIL and destroys the AdView.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FanBannerListener2 extends AdListener {
    public final StringEventSink listener;
    public final String placementId;
    public final String adUnitId;
    public final Context context;
    public final Function0<Unit> onFailure;
    public final AdView adView;

    public FanBannerListener2(StringEventSink listener, String placementId, String adUnitId, Context context, Function0<Unit> onFailure, AdView adView) {
        this.listener = listener;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.context = context;
        this.onFailure = onFailure;
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        this.listener.logError(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), this.placementId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.listener.logFatal(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), this.placementId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Order: callback first, then tracking, then destroy. The callback is not cleared, so
        // every failure event invokes it again.
        this.onFailure.invoke();
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), this.placementId);
        // After destroy the AdView is released and should not be loaded or shown again.
        this.adView.destroy();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        this.listener.logInfo(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), this.placementId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), this.placementId);
        // Unlike the other sink calls, this one passes an empty placement and the AdMob name to
        // logTrace.
        this.listener.logTrace("", AdsName.AD_MOB.getValue(), this.adUnitId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        this.listener.logWarning(this.placementId, AdsName.AD_FAN.getValue(), this.adUnitId);
        AdsTracker.INSTANCE.track(this.context, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), this.placementId);
    }
}
