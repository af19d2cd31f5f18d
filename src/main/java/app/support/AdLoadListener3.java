/*
 * Listens to the lifecycle of one native or banner ad request and reacts to its outcome on top of
 * the tracking done by AdsEventTracker. A failed load first lets the parent record the error, then
 * asks ConfigAds to load a backup ad into the same container with the same placement, type and
 * layout. A successful load first lets the parent record it, then runs the optional onShown
 * callback. It then may publish the ad held by loadResult as the shared ConfigAds.nativeAdmobAd.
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

public final class AdLoadListener3 extends AdsEventTracker {
    public final Activity activity;
    public final ViewGroup container;
    public final ConfigAds configAds;
    public final Function0<Unit> onClosed;
    public final Function0<Unit> onShown;
    /**
     * Passed to the parent as well as kept here; it becomes the placement argument of the backup
     * request.
     */
    public final String placement;
    public final AdsLayoutType layoutType;
    public final NativeAdPopulator loadResult;
    /**
     * Taken from the constructor argument, not from the typeAds argument of the callbacks, so the
     * backup request and the home screen comparison always use the type fixed at construction.
     */
    public final String typeAds;

    public AdLoadListener3(String str, ConfigAds configAds, Activity activity, ViewGroup viewGroup, String str2, AdsLayoutType adsLayoutType,
                           Function0<Unit> function0, Function0<Unit> function02, NativeAdPopulator nativeAdPopulator, ActionAdsName actionAdsName, String str4) {
        // ActionAdsName and the last string go only to the parent tracker and are not kept in this
        // class.
        super(str, actionAdsName, str4);
        this.placement = str;
        this.configAds = configAds;
        this.activity = activity;
        this.container = viewGroup;
        this.typeAds = str2;
        this.layoutType = adsLayoutType;
        this.onShown = function0;
        this.onClosed = function02;
        this.loadResult = nativeAdPopulator;
    }

    @Override
    public void trackCloseWithError(String str, String str2, ViewGroup viewGroup, LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        // The parent records the failure before the backup request starts.
        super.trackCloseWithError(str, str2, viewGroup, loadAdError);
        this.configAds.loadBackupNativeBannerAds(this.activity, this.container,
            this.placement, this.typeAds,
            this.layoutType,
            new ActionInvoker(
                this.onClosed
            ),
            this.onShown
        );
    }

    @Override
    public void trackLoaded(String param, String str, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(str, "typeAds");
        super.trackLoaded(param, str, viewGroup);
        // onShown is optional, so a null callback is skipped without failing the load path.
        Function0 function0 = this.onShown;
        if (function0 != null) {
            function0.invoke();
        }
        // The stored native ad replaces nativeAdmobAd when it exists and typeAds equals mHomeScreenName, or
        // whenever nativeAdmobAd is still null; in that case a null ad may be stored.
        if ((this.loadResult.nativeAd != null && Intrinsics.areEqual(this.typeAds, this.configAds.mHomeScreenName)) || this.configAds.nativeAdmobAd == null) {
            this.configAds.nativeAdmobAd = this.loadResult.nativeAd;
        }
    }
}
