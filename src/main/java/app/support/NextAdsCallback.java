/*
 * Listener that chains ad loads. Any setLoading call, whatever its argument, asks the loader to
 * load the next ad from the shared iterator, passing along the same activity, placement, screen
 * name, event sink and delegate. onAdsLoaded is forwarded to the delegate, or dropped when there
 * is none.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;

import java.util.Iterator;

public final class NextAdsCallback implements AdsLoadListener {
    public final Iterator<AdsDetail> adsIterator;
    public final Activity activity;
    public final AdsLoadListener delegate;
    public final StringEventSink listener;
    public final BannerAdsLoader2 loader;
    public final String placement;
    public final String screenName;

    public NextAdsCallback(AdsLoadListener adsLoadListener, BannerAdsLoader2 bannerAdsLoader2, Iterator<AdsDetail> it, Activity activity, String str, String str2, StringEventSink stringEventSink) {
        this.delegate = adsLoadListener;
        this.loader = bannerAdsLoader2;
        this.adsIterator = it;
        this.activity = activity;
        this.placement = str;
        this.screenName = str2;
        this.listener = stringEventSink;
    }

    @Override // app.support.AdsLoadListener
    public void setLoading(boolean z) {
        // The same iterator is passed each time, so where loading resumes depends on how far that
        // iterator has already been consumed.
        this.loader.loadNextAd(this.adsIterator, this.activity, this.placement, this.screenName, this.listener, this.delegate);
    }

    @Override // app.support.AdsLoadListener
    public void onAdsLoaded() {
        if (this.delegate != null) {
            this.delegate.onAdsLoaded();
        }
    }
}
