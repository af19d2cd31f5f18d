package app.support;

import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks native full-screen ad events and runs an optional callback once an ad has loaded, or
 * another once it has failed to load.
 */
public final class NativeAdmobFullListener extends AdsEventTracker {
    public final Function0<Unit> callback;
    public final Function0<Unit> failCallback;

    public NativeAdmobFullListener(String str, Function0<Unit> function0, Function0<Unit> failCallback, ActionAdsName actionAdsName, String str2) {
        super(str, actionAdsName, str2);
        this.callback = function0;
        this.failCallback = failCallback;
    }

    @Override
    public void trackCloseWithError(String str, String str2, ViewGroup viewGroup, LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        // An error tracks and logs, then runs the fail callback; the loaded callback never runs.
        super.trackCloseWithError(str, str2, viewGroup, loadAdError);
        Intrinsics.checkNotNullParameter("loadNativeAdmobFullScreen fail", "message");
        if (failCallback != null) {
            failCallback.invoke();
        }
    }

    @Override
    public void trackLoaded(String str, String str2, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        Intrinsics.checkNotNullParameter("loadNativeAdmobFullScreen loaded", "message");
        // Superclass tracking runs before the callback, and a null callback is skipped.
        super.trackLoaded(str, str2, viewGroup);
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
