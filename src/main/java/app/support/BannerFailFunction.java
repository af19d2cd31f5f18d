/*
 * Handles a failed banner ad load when invoked. It records a LOAD_FAIL banner event through
 * AdsTracker under the AD_MOB ad name and the "ads_banner" placement, then clears the listener's
 * loading flag.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BannerFailFunction extends Lambda implements Function0 {
    /**
     * Passed to AdsTracker.track as the context of the failure event.
     */
    public final Activity activity;
    public final AdsLoadListener callback;

    public BannerFailFunction(Activity activity, AdsLoadListener callback) {
        super(0);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), "ads_banner");
        AdsLoadListener adsLoadListener = this.callback;
        // The listener is optional, so a null callback still lets the failure be tracked.
        if (adsLoadListener != null) {
            adsLoadListener.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
