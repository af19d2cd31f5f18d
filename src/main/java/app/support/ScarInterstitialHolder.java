package app.support;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 Holds the SCAR interstitial handler and the ad listener for an interstitial ad.
 */
public class ScarInterstitialHolder {
    public AdLoadCallback2 adapter;
    public AdListener adListener = new AdMobListenerAdapter(this);
    public ScarInterstitialAdHandler scarHandler;

    /**
     * The ad argument is not kept; only the handler is stored, and adapter starts null.
     */
    public ScarInterstitialHolder(InterstitialAd ad, ScarInterstitialAdHandler gmaScarHandler) {
        scarHandler = gmaScarHandler;
    }
}
