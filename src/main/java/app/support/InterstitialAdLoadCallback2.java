/*
 * Bridges an interstitial load result to a mediation listener on behalf of an ad-view adapter.
 * Failures pass straight through, while a loaded ad is stored on the adapter and given a
 * full-screen callback before the listener is told.
 */
package app.support;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialAdLoadCallback2 extends InterstitialAdLoadCallback {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public InterstitialAdLoadCallback2(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd interstitialAd2 = interstitialAd;
        // The ad is stored before the listener is notified, so the adapter already holds it when
        // the listener reacts to the load.
        this.adapter.mInterstitialAd = interstitialAd2;
        // Full-screen events of this ad go to a callback bound to the same adapter and listener.
        interstitialAd2.setFullScreenContentCallback(new InterstitialFullScreenCallback(this.adapter, this.listener));
        this.listener.onAdLoaded(this.adapter);
    }
}
