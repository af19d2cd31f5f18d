/*
 * One-argument Kotlin function that logs a LOAD_OPEN_TIME tracking event for a given action
 * string, with the time elapsed since the captured start, that start as the load id, and fixed
 * position and type values.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadOpenTimeReporter extends Lambda
    implements Function1 {

  public final AppOpenAdManager owner;

  public final long startTimeMs;

  public LoadOpenTimeReporter(AppOpenAdManager appOpenAdManager, long startTime) {
    super(1);
    owner = appOpenAdManager;
    startTimeMs = startTime;
  }

  @Override
  public Object invoke(Object obj) {
    // A non-String argument throws ClassCastException.
    final String action = (String) obj;
    // Example: a startTimeMs of 1,000 at a clock of 1,750 logs time "750" and load_id "1000";
    // startTimeMs must come from the same wall clock.
    AdsTracker.INSTANCE.logEvent(
        owner.contextRef.get(), TrackingEventName.LOAD_OPEN_TIME,
        new Pair<String, String>(
            "time",
                String.valueOf(System.currentTimeMillis() - startTimeMs)
        ),
        new Pair<String, String>(
            "load_id",
                String.valueOf(startTimeMs)
            ),
        new Pair<String, String>(
            "action",
                action
            ),
        new Pair<String, String>(
            "ads_position",
            "in_app"
        ),
        new Pair<>("ads_type", "custom_2")
    );
    return Unit.INSTANCE;
  }
}
