/*
 * Reports banner ad events. Each of the six log methods writes its three arguments as labelled
 * pairs through TextHelper, and all but logWarning also send a banner event to AdsTracker. The
 * statuses are start load (logVerbose), load fail (logDebug), impression (logInfo), clicked
 * (logError), close (logFatal) and loaded (logTrace). Only the fail and loaded paths touch the UI.
 * Fail hides the views and runs onFailed. Loaded hides the banner view and runs onLoaded when it
 * is set.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdBannerHelper implements StringEventSink {
    /**
     * May be null; both paths that hide it check for null first.
     */
    public final View bannerView;

    /**
     * Optional: logTrace runs it only when it is non-null.
     */
    public final Function0<Unit> onLoaded;

    /**
     * Used without a null check in logDebug, so it must be non-null whenever a load failure is
     * reported.
     */
    public final ViewGroup container;

    /**
     * Called without a null check, so it must be non-null when logDebug runs.
     */
    public final Function0<Unit> onFailed;

    public AdBannerHelper(View bannerView, Function0<Unit> onLoaded,ViewGroup container, Function0<Unit> onFailed){
        this.bannerView = bannerView;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onFailed = onFailed;
    }

    @Override
    public void logVerbose(String param, String typeAds, String trackingScreen){
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        AdsTracker.INSTANCE.track(null, ActionAdsName.BANNER,
                StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
    }

    @Override
    public void logDebug(String param, String typeAds, String trackingScreen){
        // Load-failure path: the failure is tracked, then the views are hidden, then onFailed
        // runs, in that order.
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        AdsTracker.INSTANCE.track(null, ActionAdsName.BANNER,
                StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
        if (bannerView!=null){
            bannerView.setVisibility(View.GONE);
        }
        // GONE removes the container from layout, so the failed slot takes no space.
        container.setVisibility(View.GONE);
        onFailed.invoke();
    }

    @Override
    public void logInfo(String param, String typeAds, String trackingScreen){
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        AdsTracker.INSTANCE.track(null, ActionAdsName.BANNER,
                StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
    }

    @Override
    public void logError(String param, String typeAds, String trackingScreen){
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        AdsTracker.INSTANCE.track(null,  ActionAdsName.BANNER,
                StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
    }

    @Override
    public void logFatal(String param, String typeAds, String trackingScreen){
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        AdsTracker.INSTANCE.track(null,  ActionAdsName.BANNER,
                StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
    }

    @Override
    public void logTrace(String param, String typeAds, String trackingScreen){
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        // Loaded path: the banner view is set to GONE here as well, and this happens before
        // onLoaded is invoked.
        AdsTracker.INSTANCE.track(null,  ActionAdsName.BANNER,
                StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, typeAds);
        if (bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
        if(onLoaded!=null)
            onLoaded.invoke();
    }

    @Override
    public void logWarning(String param, String typeAds, String trackingScreen){
        // Only logs; no tracking event and no view change.
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
    }
}
