/*
 * Built for one banner attempt with its ad detail and its view. Once that AdView has loaded,
 * invoking this logs the load, stores the banner in the loader and signals the chain.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdView;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a banner of a sequential load has loaded: keeps it, ends loading and stops the chain
 * by reporting the load to the chain's callback.
 */
public final class NextBannerLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final BannerAdsLoader2 loader;
    public final AdsDetail adsDetail;
    public final AdView adView;
    public final NextAdsCallback nextAdsCallback;

    public NextBannerLoadAction(Activity activity, BannerAdsLoader2 loader, AdsDetail adsDetail, AdView adView, NextAdsCallback nextAdsCallback) {
        super(0);
        this.activity = activity;
        this.loader = loader;
        this.adsDetail = adsDetail;
        this.adView = adView;
        this.nextAdsCallback = nextAdsCallback;
    }

    @Override
    public Unit invoke() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), "ads_banner");
        // The id is trimmed of surrounding whitespace before it is stored; trim returns a
        // CharSequence, hence the toString. The stored entry pairs the id with true, the view and
        // the detail's priority.
        this.loader.addItem(new BaseLoadedAdsDto<>(StringsKt.trim(this.adsDetail.getIdAds()).toString(), true, this.adView, this.adsDetail.getPriority()));
        // Loading is cleared before onAdsLoaded runs, so that callback already sees the loader as
        // idle.
        this.loader.setLoading(false);
        this.nextAdsCallback.onAdsLoaded();
        return Unit.INSTANCE;
    }
}
