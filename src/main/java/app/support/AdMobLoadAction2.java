package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that logs this ad unit and placement under the AdMob name. It returns Unit
 * because a no-arg function must return a value.
 */
public final class AdMobLoadAction2 extends Lambda implements Function0
{
    public final StringEventSink adsHandler;
    public final String adUnitId;
    public final String placement;

    public AdMobLoadAction2(final StringEventSink adsHandler, final String adUnitId, final String placement) {
        super(0);
        this.adsHandler = adsHandler;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public Object invoke() {
        adsHandler.logDebug(this.adUnitId, AdsName.AD_MOB.getValue(), this.placement);
        return Unit.INSTANCE;
    }
}
