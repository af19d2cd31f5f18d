// Stands in for the SCAR rewarded ad of the Unity adapter's GMA-v2 version (not in the tree) that
// ScarRewardedAdLoadCallback serves: the Unity handler its load events go to, the full-screen
// callback a loaded ad gets, and the holder of the loaded ad; the optional load listener is its
// BaseSettings part.
package app.support;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedAdListenerHolder extends BaseSettings {
    public final ScarRewardedAdHandler loadCallback;
    public final FullScreenContentCallback fullScreenCallback;
    public final LoadedAd adHolder = new LoadedAd();

    public RewardedAdListenerHolder(ScarRewardedAdHandler loadCallback, FullScreenContentCallback fullScreenCallback) {
        this.loadCallback = loadCallback;
        this.fullScreenCallback = fullScreenCallback;
    }

    public static final class LoadedAd {
        public RewardedAd rewardedAd;
    }
}
