/*
 * A zero-argument Kotlin function object. When invoked, it logs a trace for one placement and ad
 * ID through the stored event sink, then returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AdLoadLambda extends Lambda implements Function0 {
    public final StringEventSink manager;
    public final String placement;
    public final String adId;

    @Override
    public Object invoke() {
        // The network name is always the AdMob entry of AdsName, not a value passed in at
        // construction.
        this.manager.logTrace(this.placement, AdsName.AD_MOB.getValue(), this.adId);
        return Unit.INSTANCE;
    }

    public AdLoadLambda(StringEventSink manager, String placement, String adId) {
        super(0);
        this.manager = manager;
        this.placement = placement;
        this.adId = adId;
    }
}
