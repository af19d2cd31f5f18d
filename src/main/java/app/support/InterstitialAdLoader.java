/*
 * Ad loader that wraps one interstitial ad object for an ad configuration. requestAd attaches a
 * ScarInterstitialAdManager listener and starts a load. onActivityReady shows the ad if it has
 * loaded, and otherwise reports a not-loaded error.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAd interstitialAd;
    public ScarInterstitialAdManager scarHandler;

    public InterstitialAdLoader(Context context, AdQueryHolder signalsProvider, AdConfigEntry config, AdErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, config, signalsProvider, errorHandler);
        interstitialAd = new InterstitialAd(super.context);
        // The ad unit id is taken from the config's network field.
        interstitialAd.setAdUnitId(adConfig.network);
        scarHandler = new ScarInterstitialAdManager(interstitialAd, scarInterstitialAdHandler);
    }

    @Override // app.support.BaseAdLoader
    public void onActivityReady(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Asking to show before a load has finished is reported to errorHandler rather than
            // attempted.
            errorHandler.handleError(GmaAdError.createAdNotLoadedError(adConfig));
        }
    }

    @Override // app.support.BaseAdLoader
    public void requestAd(AdLoadCallback2 loadCallback, AdRequest adRequest) {
        // The listener and callback are set before loadAd, so the manager already holds
        // loadCallback when this load reports back.
        interstitialAd.setAdListener(scarHandler.adListener);
        scarHandler.listener = loadCallback;
        interstitialAd.loadAd(adRequest);
    }
}
