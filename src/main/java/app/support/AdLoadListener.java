package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * This class is an implementation of the AdsEventTracker class that handles ad loading events.
 * When loading fails it hands the ad over to the ConfigAds class for the specified ViewGroup container
 * on a given Activity, and provides callbacks for when the ad has finished loading or has failed to load.
 *
 */
public final class AdLoadListener extends AdsEventTracker {

    public final Activity activity;
    public final String adUnitId;
    public final AdsLayoutType layoutType;
    public final ConfigAds configAds;
    public final Function0<Unit> failedCallback;
    public final Function0<Unit> loadedCallback;
    public final String placement;
    public final ViewGroup container;

    /**
     * adsNetworkName and param go only to the base tracker; adUnitId goes there and is also kept
     * for the handoff on error.
     */
    public AdLoadListener(String adUnitId, ConfigAds configAds, Activity activity,
                          ViewGroup container, AdsLayoutType layoutType, String placement,
                          Function0<Unit> loadedCallback, Function0<Unit> failedCallback,
                          ActionAdsName adsNetworkName, String param) {
        super(adUnitId, adsNetworkName, param);
        this.adUnitId = adUnitId;
        this.configAds = configAds;
        this.activity = activity;
        this.container = container;
        this.layoutType = layoutType;
        this.placement = placement;
        this.loadedCallback = loadedCallback;
        this.failedCallback = failedCallback;
    }


    /**
     * On a load error the base tracker records it first, then the ad is handed to ConfigAds.a for
     * the same container, layout, placement and unit id, with the failure callback wrapped in
     * AdCloseCallback.
     */
    @Override
    public void trackCloseWithError(String action, String typeAds, ViewGroup viewGroup,
                                    LoadAdError adError) {
        super.trackCloseWithError(action, typeAds, viewGroup, adError);
        configAds.loadBackupNativeAds(activity,
                container,
                layoutType,
                placement,
                adUnitId,
                new ActionInvoker(failedCallback),
                loadedCallback
        );
    }

    @Override
    public void trackLoaded(String action, String typeAds, ViewGroup viewGroup) {
        super.trackLoaded(action, typeAds, viewGroup);
        // loadedCallback may be null, in which case a successful load is only tracked.
        if (loadedCallback != null) {
            loadedCallback.invoke();
        }
    }
}
