/*
 * Deferred call that, when invoked, reports a trace through the stored sink using the placement
 * and source it was built with, plus the AdMob ads name.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.internal.Lambda;

public final class AdMobLogLambda extends Lambda implements Function0 {
    public final StringEventSink tracker;
    public final String placement;
    public final String source;

   @Override
   public Object invoke() {
        // The ads name comes from the AD_MOB constant rather than a field, so every instance
        // reports the same network.
        tracker.logTrace(this.placement, AdsName.AD_MOB.getValue(), this.source);
        return Unit.INSTANCE;
    }

    public AdMobLogLambda(StringEventSink tracker, String placement, String source) {
        super(0);
        this.tracker = tracker;
        this.placement = placement;
        this.source = source;
    }
}
