package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsLoadAction extends Lambda implements Function0
{
    public final AdsDetail adDetail;
    public final AdBannerHelper listener;
    public final String placement;
    public final String adUnitId;

    public AdsLoadAction(final AdBannerHelper listener, final String adUnitId, final AdsDetail adDetail, final String placement) {
        super(0);
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.adDetail = adDetail;
        this.placement = placement;
    }

    @Override
    public Object invoke() {
        // The network name is read from adDetail at invoke time, not when the action is built. It
        // returns Unit as a no-arg function must.
        this.listener.logDebug(this.adUnitId, this.adDetail.getAdsName(), this.placement);
        return Unit.INSTANCE;
    }
}
