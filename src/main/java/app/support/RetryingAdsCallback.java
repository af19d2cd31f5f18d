/*
 * Wraps a load listener while app-open ad candidates are tried one after another. setLoading,
 * whatever flag it gets, asks AppOpenAdManager to load the next item from the shared iterator
 * using the same request, name, screen, timeout and callbacks. onAdsLoaded forwards success to the
 * optional delegate and reports "loaded" to statusCallback. The iterator is consumed across calls,
 * so its position is the retry state.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryingAdsCallback implements AdsLoadListener {
    public final AdsLoadListener delegate;
    public final Function1<String, Unit> statusCallback;
    public final AppOpenAdManager adsLoader;
    public final Iterator<OpenAdsItemDetails> items;
    public final AdRequest request;
    public final String adsName;
    public final String trackingScreen;
    public final long timeoutMillis;

    public RetryingAdsCallback(AdsLoadListener delegate, Function1<? super String, Unit> statusCallback, AppOpenAdManager adsLoader, Iterator<OpenAdsItemDetails> items, AdRequest request, String adsName, String trackingScreen, long timeoutMillis) {
        this.delegate = delegate;
        this.statusCallback = (Function1<String, Unit>) statusCallback;
        this.adsLoader = adsLoader;
        this.items = items;
        this.request = request;
        this.adsName = adsName;
        this.trackingScreen = trackingScreen;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void setLoading(boolean z) {
        adsLoader.loadNextItem(items, request, delegate, adsName, trackingScreen, timeoutMillis, statusCallback);
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadListener delegate = this.delegate;
        // The delegate may be null; statusCallback is still told the ad loaded.
        if (delegate != null) {
            delegate.onAdsLoaded();
        }
        statusCallback.invoke("loaded");
    }
}
