/*
 * No-argument callback that passes a placement and an ad key to the sink's logDebug, with AdMob's
 * name as the middle argument, and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdMobLoadAction3 extends Lambda implements Function0 {
    public final StringEventSink adsLoader;
    public final String placement;
    public final String adsKey;

    public AdMobLoadAction3(StringEventSink adsLoader2, String placement2, String adsKey2) {
        super(0);
        this.adsLoader = adsLoader2;
        this.placement = placement2;
        this.adsKey = adsKey2;
    }

    @Override
    public Object invoke() {
        // The network name here is always AdMob's value, whatever placement or key was captured.
        this.adsLoader.logDebug(this.placement, AdsName.AD_MOB.getValue(), this.adsKey);
        return Unit.INSTANCE;
    }
}
