/*
 * An argument-free callback that, when invoked, writes a trace through the captured AdBannerHelper
 * and returns Kotlin's Unit. The ads name is read from the detail at call time, not when the
 * callback is built.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsNameLogAction extends Lambda implements Function0 {
    public final AdBannerHelper reporter;
    public final AdsDetail detail;
    public final String extra;
    public final String placement;

    /**
     * The second argument becomes the placement and the last becomes the extra text, so swapping
     * them changes what is logged.
     */
    public AdsNameLogAction(AdBannerHelper adBannerHelper, String str, AdsDetail adsDetail, String str2) {
        super(0);
        this.reporter = adBannerHelper;
        this.placement = str;
        this.detail = adsDetail;
        this.extra = str2;
    }

    @Override
    public Object invoke() {
        this.reporter.logTrace(this.placement, this.detail.getAdsName(), this.extra);
        return Unit.INSTANCE;
    }
}
