/*
 * Turns full-screen content events of an interstitial ad into the mediation listener's open and
 * close calls. Each call passes the adapter this callback was built with. Only show and dismiss
 * are forwarded, and the other full-screen callbacks keep the base class behavior.
 */
package app.support;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationInterstitialListener listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissing the full-screen content is reported as the ad closing.
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing the full-screen content is reported as the ad opening.
        this.listener.onAdOpened(this.adapter);
    }

    public InterstitialFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }
}
