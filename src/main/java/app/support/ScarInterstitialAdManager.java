/*
 * Keeps the SCAR interstitial handler passed in, an AdListenerAdapter built around this manager on
 * creation, and an AdLoadCallback2 listener that starts as null.
 */
package app.support;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class ScarInterstitialAdManager {
    public AdListener adListener = new AdListenerAdapter(this);
    public ScarInterstitialAdHandler scarHandler;
    public AdLoadCallback2 listener;

    public ScarInterstitialAdManager(InterstitialAd interstitialAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        scarHandler = scarInterstitialAdHandler;
    }
}
