/*
 * A no-argument Kotlin function that, when invoked, passes the screen, the FAN ad name and the
 * tracking screen to the listener's logDebug and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a failed backup FAN banner to the listener, like AdMobLoadAction3 for AdMob.
 */
public final class FanLoadTracker extends Lambda<Unit> implements Function0<Unit> {
    public final StringEventSink listener;
    public final String screen;
    public final String trackingScreen;

    public FanLoadTracker(StringEventSink listener, String screen, String trackingScreen) {
        super(0);
        this.listener = listener;
        this.screen = screen;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public Unit invoke() {
        // The ad name is fixed, so this tracker only reports for FAN.
        this.listener.logDebug(this.screen, AdsName.AD_FAN.getValue(), this.trackingScreen);
        return Unit.INSTANCE;
    }
}
