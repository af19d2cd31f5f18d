/*
 * Defers one logDebug call on the sink with the ad unit id, the Ad Manager network name and the ad
 * type. Invoking the lambda makes that call and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdManagerLoadTask extends Lambda implements Function0 {
    public final StringEventSink adsManager;
    public final String adUnitId;
    public final String adType;

    @Override
    public Object invoke() {
        adsManager.logDebug(adUnitId, AdsName.AD_MANAGER.getValue(), adType);
        return Unit.INSTANCE;
    }

    public AdManagerLoadTask(StringEventSink adsManager, String adUnitId, String adType) {
        super(0);
        this.adsManager = adsManager;
        this.adUnitId = adUnitId;
        this.adType = adType;
    }
}
