package app.support;

import android.os.CountDownTimer;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * StartAppFullAdsLoader found the start screen's interstitial already loaded: as when it loads
 * (FullAdsListener.onLoaded), the wait for it ends and ConfigAds' load timer is cancelled.
 */
public final class StartFullAdsReadyCallback extends Lambda implements Function0 {
    public final ConfigAds ads;

    public StartFullAdsReadyCallback(ConfigAds configAds) {
        super(0);
        this.ads = configAds;
    }

    @Override
    public Object invoke() {
        this.ads.isInterstitialAdClosed = true;
        CountDownTimer countDownTimer = this.ads.mCountDownTimerLoadAds;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        return Unit.INSTANCE;
    }
}
