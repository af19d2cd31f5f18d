/*
 * Success action for a banner loaded from a screen's config: it tracks the load, stores the AdView
 * under its trimmed config id and priority, and tells the listener.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the banner of a screen's config has loaded: keeps it in the loader and reports it.
 */
public final class BannerLoadCallback extends Lambda implements Function0 {
    public final Activity activity;
    public final BannerAdsLoader2 loader;
    public final AdsDetail adsDetail;
    public final AdView adView;
    public final StringEventSink listener;
    public final String screen;
    public final String trackingScreen;

    public BannerLoadCallback(Activity activity, BannerAdsLoader2 loader, AdsDetail adsDetail, AdView adView, StringEventSink listener, String screen, String trackingScreen) {
        super(0);
        this.activity = activity;
        this.loader = loader;
        this.adsDetail = adsDetail;
        this.adView = adView;
        this.listener = listener;
        this.screen = screen;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public Object invoke() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), "ads_banner");
        // The id is trimmed, so a config id with stray spaces is stored as the bare id. The
        // config's priority goes with the item, unlike the backup banner's fixed 0.
        this.loader.addItem(new BaseLoadedAdsDto<>(StringsKt.trim(this.adsDetail.getIdAds()).toString(), true, this.adView, this.adsDetail.getPriority()));
        // logTrace is called for every load, with the screen, the AdMob name and the tracking
        // screen; the listener must be non-null here.
        this.listener.logTrace(this.screen, AdsName.AD_MOB.getValue(), this.trackingScreen);
        return Unit.INSTANCE;
    }
}
