/*
 * Interstitial loader using the Google Mobile Ads InterstitialAd. The constructor creates the ad
 * for the configured unit and wraps it with the SCAR handler; performLoad attaches that holder's
 * listener and the caller's callback and then loads, and onActivityReady shows the ad only once it
 * has loaded.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class GmaInterstitialLoader extends AdLoaderBase {

    public ScarInterstitialHolder scarHandler;
    public InterstitialAd interstitialAd;

    public GmaInterstitialLoader(
            Context context, AdQueryHolder adRequestQuery,
            AdConfigEntry gmaAdConfig, AdErrorHandler errorHandler,
            ScarInterstitialAdHandler scarHandler) {
        super(context, gmaAdConfig, adRequestQuery, errorHandler);
        this.interstitialAd = new InterstitialAd(super.context);
        interstitialAd.setAdUnitId(adConfig.network);
        this.scarHandler = new ScarInterstitialHolder(interstitialAd, scarHandler);
    }

    @Override
    public void onActivityReady(Activity activity) {
        // If the ad has not finished loading, an ad-not-loaded error goes to the error handler
        // instead of showing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(GmaAdError.createAdNotLoadedError(adConfig));
        }
    }

    @Override
    public void performLoad(AdLoadCallback2 loadCallback, AdRequest adRequest) {
        // Listener and adapter are set before loadAd so load results reach this call's callback.
        interstitialAd.setAdListener(scarHandler.adListener);
        scarHandler.adapter = loadCallback;
        interstitialAd.loadAd(adRequest);
    }
}
