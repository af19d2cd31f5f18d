/*
 * Relays AdMob AdListener events one to one to the holder's scarHandler, and also passes a load
 * event to the holder's optional adapter.
 */
package app.support;

import com.google.android.gms.ads.AdListener;

public class AdMobListenerAdapter extends AdListener {
    final public  ScarInterstitialHolder holder;

    public AdMobListenerAdapter(ScarInterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        this.holder.scarHandler.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        this.holder.scarHandler.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        // The scarHandler is told first; the adapter callback runs after it, and only when the
        // holder has one.
        this.holder.scarHandler.onAdLoaded();
        AdLoadCallback2 loadListener = this.holder.adapter;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }

    }

    @Override
    public void onAdOpened() {
        this.holder.scarHandler.onAdOpened();
    }
}
