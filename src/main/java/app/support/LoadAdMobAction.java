/*
 * Kotlin zero-argument function object. When invoked, it passes the stored unit id, the AdMob
 * network name and the placement to a StringEventSink, then returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadAdMobAction extends Lambda implements Function0 {

    public final StringEventSink adController;

    public final String adUnitId;
    public final String placement;

    public LoadAdMobAction(StringEventSink backgroundExecutor, String str, String str2) {
        // super(0) declares the lambda's arity as zero, matching Function0.
        super(0);
        this.adController = backgroundExecutor;
        this.adUnitId = str;
        this.placement = str2;
    }

    @Override
    public final Object invoke() {

        this.adController.logDebug(this.adUnitId, AdsName.AD_MOB.getValue(), this.placement);
        return Unit.INSTANCE;
    }
}
