/*
 * Kotlin one-argument function that logs a LOAD_OPEN_TIME event when called with an action string.
 * loadId holds a start time in milliseconds, and the logged time is now minus loadId; for example,
 * loadId 10000 at now 12500 logs time 2500. The event uses the owner's stored context and fixed
 * position and type values.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadTimeTrackingLambda extends Lambda implements Function1 {
    final public AppOpenAdManager owner;
    final public long loadId;

    @Override
    public final Object invoke(Object value) {
        String action = (String)value;
        Intrinsics.checkNotNullParameter(action, "it");
        AdsTracker.INSTANCE.logEvent(owner.contextRef.get()
        , TrackingEventName.LOAD_OPEN_TIME, new Pair<String, String>("time", String.valueOf(System.currentTimeMillis() - this.loadId))
                , new Pair<String, String>("load_id", String.valueOf(this.loadId))
                , new Pair<String, String>("action", action)
                , new Pair<String, String>("ads_position", "first")
                , new Pair<String, String>("ads_type", "normal")
        );
        return Unit.INSTANCE;
    }

    public LoadTimeTrackingLambda(AppOpenAdManager owner, long loadId) {
        // Arity 1 matches the single action argument that invoke expects.
        super(1);
        this.owner = owner;
        this.loadId = loadId;
    }
}
