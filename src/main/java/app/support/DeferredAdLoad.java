/*
 * When run, clears the full-screen-ad-showing flag on the stored ConfigAds, so posting this
 * runnable defers that reset.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;

public final class DeferredAdLoad implements Runnable {
    public final ConfigAds configAds;

    public DeferredAdLoad(ConfigAds configAds) {
        this.configAds = configAds;
    }

    @Override
    public final void run() {
        configAds.setFullAdsShowing(false);
    }
}
