/*
 * Runs as a deferred timeout check for showing an app-open ad. When it fires and the shared
 * hasShowAds flag is still false, it records a TIME_OUT result for the OPEN ad through AdsTracker
 * twice: once with the SHOW_ADS action, the ad name and the loaded item's ad id, and once in a
 * shorter form. It then calls onStop on the optional callback. The flag is shared by reference, so
 * code that shows the ad must set it before this runs for the timeout to be skipped.
 */
package app.support;

import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenTimeoutRunnable implements Runnable {
    /**
     * Shared mutable flag, read when run executes rather than at construction, so a show that
     * happens later still suppresses the timeout.
     */
    public final BooleanRef hasShowAds;
    public final String trackingScreen;
    public final String adsName;
    public final OpenAdsLoadedItem loadedItem;
    public final ViewLifecycleCallbacks callback;

    @Override
    public final void run() {
        BooleanRef hasShowAds = this.hasShowAds;
        String trackingScreen = this.trackingScreen;
        String adsName = this.adsName;
        OpenAdsLoadedItem loadedItem = this.loadedItem;
        ViewLifecycleCallbacks callback = this.callback;
        Intrinsics.checkNotNullParameter(hasShowAds, "$hasShowAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "$trackingScreen");
        Intrinsics.checkNotNullParameter(adsName, "$adsName");
        if (!hasShowAds.element) {
            Intrinsics.checkNotNullParameter("AppOpenManager timeout show open ads ", "message");
            AdsTracker tracker = AdsTracker.INSTANCE;
            AppContextProvider contextProvider = AppLifecycleTracker.companion;
            Context context = contextProvider.getContext();
            ActionAdsName name = ActionAdsName.OPEN;
            StatusAdsResult result = StatusAdsResult.TIME_OUT;
            tracker.track(context, name, result, trackingScreen, ActionWithAds.SHOW_ADS, adsName, loadedItem.getAdsId());
            tracker.track(contextProvider.getContext(), name, result, adsName, trackingScreen);
            // The callback may be null, in which case the timeout is only tracked.
            if (callback != null) {
                callback.onStop();
            }
        }
    }

    public AppOpenTimeoutRunnable(BooleanRef hasShowAds, String trackingScreen, String adsName, OpenAdsLoadedItem loadedItem, ViewLifecycleCallbacks callback) {
        this.hasShowAds = hasShowAds;
        this.trackingScreen = trackingScreen;
        this.adsName = adsName;
        this.loadedItem = loadedItem;
        this.callback = callback;
    }
}
