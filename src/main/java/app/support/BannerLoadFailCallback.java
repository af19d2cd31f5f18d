/*
 * Records a banner load failure for the backup banner slot when invoked, as a no-argument function
 * returning Unit.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BannerLoadFailCallback extends Lambda implements Function0 {
    public final Activity activity;

    @Override
    public Object invoke() {
        // Uses the "backup_ads_banner" tag rather than the "ads_banner" tag of the banner
        // listener, so the two failure sources stay separate in tracking.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), "backup_ads_banner");
        return Unit.INSTANCE;
    }

    public BannerLoadFailCallback(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
