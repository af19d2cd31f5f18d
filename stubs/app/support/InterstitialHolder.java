// Stands in for the SCAR interstitial of the Unity adapter's GMA-v2 version (not in the tree) that
// InterstitialLoadCallback and AppOpenFullScreenCallback serve: the Unity handler its events go to,
// the full-screen callback a loaded ad gets, and the holder of the loaded ad; the optional load
// listener is its BaseSettings part.
package app.support;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialHolder extends BaseSettings {
    public final ScarInterstitialAdHandler listener;
    public final FullScreenContentCallback fullScreenCallback = new AppOpenFullScreenCallback(this);
    public final LoadedAd adHolder = new LoadedAd();

    public InterstitialHolder(ScarInterstitialAdHandler listener) {
        this.listener = listener;
    }

    public static final class LoadedAd {
        public InterstitialAd ad;
    }
}
