/*
 * Forwards each Mobile Ads AdListener callback to the scarHandler of the ScarInterstitialAdManager
 * passed in, and on a successful load also tells that manager's optional listener.
 */
package app.support;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerAdapter extends AdListener {

    public final ScarInterstitialAdManager holder;

    public AdListenerAdapter(ScarInterstitialAdManager holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        holder.scarHandler.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        holder.scarHandler.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The handler gets both the numeric error code and the whole LoadAdError in string form,
        // not just its message.
        holder.scarHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public void onAdLoaded() {
        holder.scarHandler.onAdLoaded();
        // Read once into a local so the null check and the call see the same listener; the step is
        // skipped when the manager has no listener set.
        AdLoadCallback2 listener = holder.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        holder.scarHandler.onAdOpened();
    }
}
