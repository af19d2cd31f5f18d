/*
 * Relays Google Mobile Ads banner events to a mediation banner listener, naming the stored adapter
 * as the source of each event. It extends AdListener for load, click, open and close events and
 * also implements the app-event interface, so one object can be registered for both. Each callback
 * forwards at once with its arguments unchanged, and no state beyond the two final fields is kept.
 */
package app.support;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class MediationBannerForwarder extends AdListener implements AppEventListener, zza {

    /**
     * Passed as the first argument on every forwarded call so the listener knows which adapter
     * raised the event.
     */
    @VisibleForTesting
    public final AbstractAdViewAdapter mediationAdapter;

    @VisibleForTesting
    public final MediationBannerListener mediationListener;

    public MediationBannerForwarder(AbstractAdViewAdapter adViewAdapter, MediationBannerListener banListener) {
        this.mediationAdapter = adViewAdapter;
        this.mediationListener = banListener;
    }

    @Override
    public final void onAdClicked() {
        this.mediationListener.onAdClicked(this.mediationAdapter);
    }

    @Override
    public final void onAdClosed() {
        this.mediationListener.onAdClosed(this.mediationAdapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.mediationListener.onAdFailedToLoad(this.mediationAdapter, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        this.mediationListener.onAdLoaded(this.mediationAdapter);
    }

    @Override
    public final void onAdOpened() {
        this.mediationListener.onAdOpened(this.mediationAdapter);
    }

    @Override
    public final void onAppEvent(String name, String data) {
        this.mediationListener.zzd(this.mediationAdapter, name, data);
    }
}
