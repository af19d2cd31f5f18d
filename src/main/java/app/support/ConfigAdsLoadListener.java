/*
 * Tracks an ad load and, on failure, falls back to a backup native banner instead of reporting
 * failure at once. It keeps everything the fallback needs: the ConfigAds instance, activity,
 * container, placement, position and layout type. A close with an error first runs the parent
 * tracking and then calls loadBackupNativeBannerAds with those stored values; a successful load
 * runs the parent tracking and then onShown.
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

public final class ConfigAdsLoadListener extends AdsEventTracker {

    public final String placement;
    public final ConfigAds configAds;
    public final Activity activity;
    public final ViewGroup container;
    public final String adPosition;
    public final AdsLayoutType layoutType;
    public final Function0<Unit> onShown;
    public final Function0<Unit> onLoadFailed;

    public ConfigAdsLoadListener(String str, ConfigAds configAds, Activity activity, ViewGroup viewGroup, String adPosition, AdsLayoutType layoutType,
                                 Function0<Unit> onShown, Function0<Unit> onLoadFailed, ActionAdsName actionAdsName, String str2) {
        super(str, actionAdsName, str2);
        // placement is the same string passed to the parent constructor, so the backup request
        // reuses the placement of the failed one.
        this.placement = str;
        this.configAds = configAds;
        this.activity = activity;
        this.container = viewGroup;
        this.adPosition = adPosition;
        this.layoutType = layoutType;
        this.onShown = onShown;
        this.onLoadFailed = onLoadFailed;
    }

    @Override
    public void trackCloseWithError(String str, String str2, ViewGroup viewGroup, LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        super.trackCloseWithError(str, str2, viewGroup, loadAdError);
        ConfigAds configAds = this.configAds;
        Activity activity = this.activity;
        ViewGroup viewGroup2 = this.container;
        String str3 = this.placement;
        String str4 = this.adPosition;
        AdsLayoutType adsLayoutType = this.layoutType;
        // onLoadFailed is not run here; it is wrapped in an ActionInvoker and handed to the backup
        // load along with onShown, so reporting is left to that call.
        ActionInvoker loadFailureCallback = new ActionInvoker(this.onLoadFailed);
        Function0<Unit> function0 = this.onShown;
        configAds.loadBackupNativeBannerAds(activity, viewGroup2, str3, str4, adsLayoutType, loadFailureCallback, function0);
    }

    @Override
    public void trackLoaded(String str, String str2, ViewGroup messageHolder) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        super.trackLoaded(str, str2, messageHolder);
        Function0<Unit> function0 = this.onShown;
        // A null onShown is skipped, leaving only the parent's tracking.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
