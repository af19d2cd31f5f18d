/*
 * Runs when a banner ad fails to load. It records a banner LOAD_FAIL event attributed to AdMob
 * through the shared tracker. It then logs the placement, the ad type taken from the detail object
 * and the ad key to the sink, and returns Unit as a Kotlin no-argument function.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BannerAdLoadFailure extends Lambda implements Function0 {
    public final Activity activity;
    public final StringEventSink adsLoader;
    public final String placement;
    public final AdsDetail adsDetail;
    public final String adsKey;

    public BannerAdLoadFailure(Activity activity2, StringEventSink adsLoader2, String placement2,
                               AdsDetail adsDetail, String adsKey2) {
        super(0);
        this.activity = activity2;
        this.adsLoader = adsLoader2;
        this.placement = placement2;
        this.adsDetail = adsDetail;
        this.adsKey = adsKey2;
    }

    @Override
    public Object invoke() {
        // The tracked network is always AdMob and the label is the fixed "ads_banner", whatever
        // the detail object holds.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), "ads_banner");
        // Unlike the tracking call, the logged type comes from the ad detail, so the two calls can
        // name different networks.
        this.adsLoader.logDebug(this.placement, this.adsDetail.getAdsType(), this.adsKey);
        return Unit.INSTANCE;
    }
}
