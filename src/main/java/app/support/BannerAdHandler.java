/*
 * Banner ad tracker that adds two behaviours to the base event tracking. On a successful load it
 * runs an optional callback. When the base tracker reports a close with an error, it falls back to
 * loading a backup native ad into the same container, using the same layout, key and placement.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BannerAdHandler extends AdsEventTracker {

    public final String adPlacement;
    public final ConfigAds configAds;
    public final Activity activity;
    public final ViewGroup container;
    public final AdsLayoutType layoutType;
    public final String adKey;
    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onDismiss;


    @Override
    public void trackCloseWithError(String param, String typeAds, ViewGroup group, LoadAdError error) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        super.trackCloseWithError(param, typeAds, group, error);
        // The base tracking runs first, then the backup request reuses every setting this handler
        // was built with. The dismiss callback is wrapped in ActionInvoker, and onLoaded is passed
        // through unchanged.
        this.configAds.loadBackupNativeAds(this.activity, this.container, this.layoutType, this.adKey, this.adPlacement, new ActionInvoker(this.onDismiss), this.onLoaded);
    }

    @Override
    public void trackLoaded(String param, String typeAds, ViewGroup group) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        super.trackLoaded(param, typeAds, group);
        // onLoaded is optional; when it is null the load is only tracked.
        Function0<Unit> callback = this.onLoaded;
        if (callback != null)
            callback.invoke();
    }

    /**
     * adPlacement goes both to the base tracker and to this handler, where it is later used as the
     * backup ad's placement.
     */
    public BannerAdHandler(String adPlacement, ConfigAds configAds, Activity activity, ViewGroup container, AdsLayoutType layoutType, String adKey, Function0<Unit> onLoaded, Function0<Unit> onDismiss, ActionAdsName actionName, String screen) {
        super(adPlacement, actionName, screen);
        this.adPlacement = adPlacement;
        this.configAds = configAds;
        this.activity = activity;
        this.container = container;
        this.layoutType = layoutType;
        this.adKey = adKey;
        this.onLoaded = onLoaded;
        this.onDismiss = onDismiss;
    }

}
