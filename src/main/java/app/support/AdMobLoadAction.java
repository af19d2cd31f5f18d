/*
 * Wraps one call as a zero-argument Kotlin function. Invoking it passes the stored ad unit id, the
 * AdMob name value and the placement to the sink's logTrace, then returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AdMobLoadAction extends Lambda implements Function0 {
    public final StringEventSink adManager;
    public final String adUnitId;
    public final String placement;

    public AdMobLoadAction(StringEventSink adManager, String adUnitId, String placement) {
        super(0);
        this.adManager = adManager;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public Object invoke() {
        this.adManager.logTrace(this.adUnitId, AdsName.AD_MOB.getValue(), this.placement);
        return Unit.INSTANCE;
    }
}
