/*
 * A Kotlin one-argument callback that logs a LOAD_OPEN_TIME tracking event for a first-position
 * app-open ad. The event records the elapsed time, the load id, the action string passed in and
 * two fixed labels, and the callback returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenTimeTrackingLambda extends Lambda implements Function1 {

    public final AppOpenAdManager tracker;
    /**
     * Used both as the wall-clock start time in milliseconds and as the reported load id.
     */
    public final long loadId;

    public OpenTimeTrackingLambda(AppOpenAdManager appOpenAdManager, long loadId) {
        super(1);
        this.tracker = appOpenAdManager;
        this.loadId = loadId;
    }

    @Override
    public Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        TrackingEventName eventName = TrackingEventName.LOAD_OPEN_TIME;
        Pair[] pairArr = new Pair[5];
        // Elapsed milliseconds since loadId: a loadId of 1000 with a current time of 3500 gives
        // "2500".
        pairArr[0] = new Pair("time", String.valueOf(System.currentTimeMillis() - loadId));
        String id = String.valueOf(loadId);

        pairArr[1] = new Pair("load_id", id);
        pairArr[2] = new Pair("action", text);
        pairArr[3] = new Pair("ads_position", "first");
        pairArr[4] = new Pair("ads_type", "custom_1");
        // Logs with whatever Context the manager's reference holds at the moment the callback
        // runs.
        AdsTracker.INSTANCE.logEvent(tracker.contextRef.get(), eventName, pairArr);
        return Unit.INSTANCE;
    }
}
