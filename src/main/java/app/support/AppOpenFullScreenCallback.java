/*
 * Bridges a Google Mobile Ads full-screen ad to the owner's listener: shown maps to onAdOpened,
 * impression to onAdImpression, dismissed to onAdClosed, and a show failure to onAdFailedToShow.
 * Each override calls the superclass first and then forwards.
 */
package app.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialHolder owner;

    public AppOpenFullScreenCallback(InterstitialHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The failure is passed on as the numeric error code plus the AdError's string form.
        owner.listener.onAdFailedToShow(adError.getCode(), adError.toString());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        owner.listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.listener.onAdOpened();
    }
}
