/*
 * Deferred call that, when invoked, passes a placement, the ads name read from the stored
 * AdsDetail, and a format string to the helper's debug log.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import kotlin.jvm.internal.Lambda;

public final class AdsDetailLoadLambda extends Lambda implements Function0 {
    public final AdBannerHelper adManager;
    public final String placement;
    public final AdsDetail adsDetail;
    public final String adFormat;

   @Override
   public Object invoke() {
        // The ads name is read from AdsDetail at invocation time, not at construction.
        adManager.logDebug(this.placement, this.adsDetail.getAdsName(), this.adFormat);
        return Unit.INSTANCE;
    }

    public AdsDetailLoadLambda(AdBannerHelper adManager, String placement, AdsDetail adsDetail, String adFormat) {
        super(0);
        this.adManager = adManager;
        this.placement = placement;
        this.adsDetail = adsDetail;
        this.adFormat = adFormat;
    }
}
