/*
 * Kotlin no-argument function that, when invoked, forwards the captured ads id, the ads detail's
 * name and the placement to the owning banner helper's logTrace and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdsActionLambda extends Lambda implements Function0 {
    public final String $adsId;
    public final AdsDetail $adsDetail;
    public final String $placement;
    public final AdBannerHelper owner;

    public AdsActionLambda(AdBannerHelper adsBannerHelper, String str, AdsDetail adsDetail, String str2) {
        super(0);
        this.owner = adsBannerHelper;
        this.$adsId = str;
        this.$adsDetail = adsDetail;
        this.$placement = str2;
    }

    @Override
    public Object invoke() {
        // The ads name is read from the detail each time invoke runs, not at construction.
        this.owner.logTrace(this.$adsId, this.$adsDetail.getAdsName(), this.$placement);
        return Unit.INSTANCE;
    }
}
