/*
 * Ten-second countdown for the splash screen's open-ad load; ticks do nothing, and when time runs
 * out a LOAD_OPEN TIME_OUT event is recorded through AdsTracker for the Splash screen.
 */
package app.support;

import android.app.Activity;
import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SplashTimeoutTimer extends CountDownTimer {
    public final Activity activity;
    public final ConfigAds configAds;

    public SplashTimeoutTimer(Activity activity, ConfigAds configAds) {
        // 10000 ms in total with 1000 ms ticks, so onTick fires about ten times before onFinish.
        super(10000L, 1000L);
        this.activity = activity;
        this.configAds = configAds;
    }

    @Override
    public void onFinish() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.LOAD_OPEN, StatusAdsResult.TIME_OUT, "open_ads", "Splash");
        Intrinsics.checkNotNullParameter("ConfigAds_ RemoteConfig load open ads timer onFinish", "message");
        // Throws NullPointerException if the timer was built without a ConfigAds.
        Objects.requireNonNull(configAds);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No behavior required on each tick.
    }
}
