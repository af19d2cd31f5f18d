/*
 * Adapts an ads load listener to a StringEventSink. When ads load, it passes the placement, the
 * AdMob name value and the tracking screen to the sink's logTrace, which AdBannerHelper handles as
 * the loaded event.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;

public final class AdsLoadListener3 implements AdsLoadListener {
    public final StringEventSink listener;
    public final String placement;
    public final String trackingScreen;
    public AdsLoadListener3(StringEventSink listener, String placement, String trackingScreen){
        this.listener = listener;
        this.placement = placement;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public void onAdsLoaded() {
        listener.logTrace(placement, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public void setLoading(boolean b) {

    }
}
