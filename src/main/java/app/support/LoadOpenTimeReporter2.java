package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadOpenTimeReporter2 extends Lambda implements Function1 {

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
        this.owner.firstAdsLoading = false;
        AdsTracker.INSTANCE.logEvent(this.owner.contextRef.get(), TrackingEventName.LOAD_OPEN_TIME, new Pair[]{new Pair("time", String.valueOf(System.currentTimeMillis() - this.loadId)), new Pair("load_id", String.valueOf(this.loadId)), new Pair("action", action), new Pair("ads_position", "first"), new Pair("ads_type", "normal")});
        return Unit.INSTANCE;
    }
}
