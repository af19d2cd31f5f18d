/*
 * Kotlin no-argument callback run when a full-screen ad load fails. It clears the ads object's
 * full-ads-showing flag, stops its load countdown timer if there is one, and returns Unit.
 */
package app.support;

import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConfigAdsFailHandler extends Lambda implements Function0 {

    public final ConfigAds ads;

    public ConfigAdsFailHandler(ConfigAds configAds) {
        super(0);
        this.ads = configAds;
    }

    @Override
    public Object invoke() {
        Objects.requireNonNull(this.ads);
        Objects.requireNonNull(this.ads);
        this.ads.setFullAdsShowing(false);
        // The timer field is null when no load countdown was started, so cancel is only called on
        // an existing timer.
        CountDownTimer countDownTimer = this.ads.mCountDownTimerLoadAds;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intrinsics.checkNotNullParameter("ConfigAds_ getData loadFullAds onAdFailed, other", "message");
        return Unit.INSTANCE;
    }
}
