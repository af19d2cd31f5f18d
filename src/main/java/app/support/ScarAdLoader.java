/*
 * Declares two loading calls, one for interstitial ads and one for rewarded ads. Each takes a
 * context, an AdConfigEntry and the matching Scar handler.
 */
package app.support;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdLoader {
    void loadInterstitial(Context context, AdConfigEntry config, ScarInterstitialAdHandler scarInterstitialAdHandler);

    void loadRewarded(Context context, AdConfigEntry config, ScarRewardedAdHandler scarRewardedAdHandler);
}
