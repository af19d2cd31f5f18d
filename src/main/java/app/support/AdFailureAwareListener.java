/*
 * Adds two optional callbacks to AdsEventTracker: a failed load runs onFailure and a successful
 * load runs onSuccess, each only after the superclass has tracked the event. Either callback may
 * be null, and then that outcome is only tracked.
 */
package app.support;

import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdFailureAwareListener extends AdsEventTracker {
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onSuccess;

    /**
     * Argument order matters: the first Function0 becomes onFailure and the second becomes
     * onSuccess. The two strings and the action name go to the superclass.
     */
    public AdFailureAwareListener(String str, Function0<Unit> function0, Function0<Unit> function02, ActionAdsName actionAdsName, String str2) {
        super(str, actionAdsName, str2);
        this.onFailure = function0;
        this.onSuccess = function02;
    }

    @Override // app.support.AdsEventTracker
    public void trackCloseWithError(String str, String str2, ViewGroup viewGroup, LoadAdError adError) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        // The error reaches only the superclass; the callback receives no details of it.
        super.trackCloseWithError(str, str2, viewGroup, adError);
        Function0<Unit> function0 = this.onFailure;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // app.support.AdsEventTracker
    public void trackLoaded(String str, String str2, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(str, "param");
        Intrinsics.checkNotNullParameter(str2, "typeAds");
        super.trackLoaded(str, str2, viewGroup);
        Function0<Unit> function0 = this.onSuccess;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
