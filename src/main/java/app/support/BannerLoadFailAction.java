/*
 * Failure action of a sequential banner chain: it tracks the failed AdMob load and clears the
 * chain callback's loading flag.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a banner of a sequential load fails: the chain's callback goes on to the next unit.
 */
public final class BannerLoadFailAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final NextAdsCallback nextAdsCallback;

    public BannerLoadFailAction(Activity activity, NextAdsCallback nextAdsCallback) {
        super(0);
        this.activity = activity;
        this.nextAdsCallback = nextAdsCallback;
    }

    @Override
    public Unit invoke() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), "ads_banner");
        // This action only tracks and clears loading; it adds no item to any loader and calls no
        // listener.
        this.nextAdsCallback.setLoading(false);
        return Unit.INSTANCE;
    }
}
