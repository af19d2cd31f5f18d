/*
 * Bridges ad tracking events to two optional callbacks supplied by the caller. Each override first
 * lets AdsEventTracker do its own tracking with the same arguments, then runs the matching
 * callback: a close with an error runs onLoadFailed, and a successful load runs onShown.
 */
package app.support;

import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdEventListener extends AdsEventTracker {
    /**
     * Either callback may be null; each is checked before it is invoked, so a null one is simply
     * skipped.
     */
    public final Function0<Unit> onLoadFailed;
    public final Function0<Unit> onShown;

    public AdEventListener(String str, Function0<Unit> function0, Function0<Unit> function02, ActionAdsName actionAdsName, String str2) {
        super(str, actionAdsName, str2);
        this.onLoadFailed = function0;
        this.onShown = function02;
    }

    @Override
    public void trackCloseWithError(String param, String typeAds, ViewGroup viewGroup, LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        super.trackCloseWithError(param, typeAds, viewGroup, loadAdError);
        Function0<Unit> function0 = this.onLoadFailed;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void trackLoaded(String str, String str2, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        // onShown runs as soon as the ad reports loaded, after the parent has recorded the event.
        super.trackLoaded(str, str2, viewGroup);
        Function0<Unit> function0 = this.onShown;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
