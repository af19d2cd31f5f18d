package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoadOpenTimeReporter2 extends LambdaBase implements ResultCallback4 {

    /**
     * Wall-clock millis when the load started. For example, loadId 1000 read at 3500 reports a
     * time of 2500.
     */
    public final long loadId;

    public final AppOpenAdManager owner;

    public LoadOpenTimeReporter2(AppOpenAdManager owner, long loadId) {
        super(1);
        this.owner = owner;
        this.loadId = loadId;
    }

    @Override
    public Object invoke(Object value) {
        String action = (String) value;
        Intrinsics.checkNotNullParameter(action, "it");
        // Cleared before tracking, so a new report can start even if tracking throws.
        this.owner.isReporting = false;
        AdsTracker.INSTANCE.logEvent(this.owner.contextRef.get(), TrackingEventName.LOAD_OPEN_TIME, new Pair2[]{new Pair2("time", String.valueOf(System.currentTimeMillis() - this.loadId)), new Pair2("load_id", String.valueOf(this.loadId)), new Pair2("action", action), new Pair2("ads_position", "first"), new Pair2("ads_type", "normal")});
        return Unit.INSTANCE;
    }
}
