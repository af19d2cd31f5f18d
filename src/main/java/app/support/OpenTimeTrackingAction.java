/*
 * Kotlin one-argument callback that receives an action label and logs a LOAD_OPEN_TIME tracking
 * event. The event records the time elapsed since loadStartTime, reuses that start time as the
 * load id, and adds fixed position and type labels.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenTimeTrackingAction extends Lambda implements Function1 {
    public final AppOpenAdManager adContext;
    public final long loadStartTime;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null label throws Kotlin's standard null-parameter exception.
        Intrinsics.checkNotNullParameter(str, "it");
        // For example, a start of 1000 and a current time of 1450 give time "450" and load_id
        // "1000".
        AdsTracker.INSTANCE.logEvent(adContext.contextRef.get(), TrackingEventName.LOAD_OPEN_TIME, new Pair<>("time", String.valueOf(System.currentTimeMillis() - loadStartTime)), new Pair<>("load_id", String.valueOf(loadStartTime)), new Pair<>("action", str), new Pair<>("ads_position", "in_app"), new Pair<>("ads_type", "normal"));
        return Unit.INSTANCE;
    }

    public OpenTimeTrackingAction(AppOpenAdManager appOpenAdManager, long j) {
        super(1);
        this.adContext = appOpenAdManager;
        this.loadStartTime = j;
    }
}
