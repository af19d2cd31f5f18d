/*
 * When run, asks ConfigAds to load a full-screen ad for the given activity and screen. It always
 * uses the IN_APP screen-ads category and the given tracking screen name.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;

public final class LoadAdsRunnable implements Runnable {
    public final ConfigAds configAds;
    public final Activity activity;
    public final String screen;
    public final String trackingScreen;

    public LoadAdsRunnable(ConfigAds configAds, Activity activity, String screen, String trackingScreen) {
        this.configAds = configAds;
        this.activity = activity;
        this.screen = screen;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public final void run() {
        ScreenAds ads = ScreenAds.IN_APP;
        // The trailing true is fixed; callers cannot change it.
        configAds.loadFullAds(activity, screen, ads, trackingScreen, true);
    }
}
