/*
 * Listens to AdMob native ad events for a full-screen placement and reports them to two sinks. The
 * shared AdsTracker gets load success and load failure only, keyed by the configured ad id. The
 * optional AdsEventTracker gets all six events, always under the position name "exit" with AdMob
 * as the network. Each handler except load failure first calls the superclass. When the callback
 * tracker is null, only AdsTracker sees anything, and only load results.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenNativeAdmobListener extends AdListener {

    /**
     * Context passed to AdsTracker with each load result.
     */
    public final Activity activity;

    /**
     * Supplies adsId, the id reported to AdsTracker on load success and failure.
     */
    public final NativeAdLoader4 adConfig;

    /**
     * May be null. Every handler checks for null before using it.
     */
    public final AdsEventTracker callback;

    public FullScreenNativeAdmobListener(Activity activity, NativeAdLoader4 adConfig, AdsEventTracker callback) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsEventTracker adsEventTracker = this.callback;
        if (adsEventTracker != null)
            adsEventTracker.trackClick("exit", AdsName.AD_MOB.getValue());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdsEventTracker adsEventTracker = this.callback;
        if (adsEventTracker != null)
            adsEventTracker.trackClose("exit", AdsName.AD_MOB.getValue());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.NATIVE;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        AdsName adsName = AdsName.AD_MOB;
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), this.adConfig.adsId);
        StringBuilder stringBuilder = TextHelper.newBuilderFrom("FullScreenNativeAdmob onAdFailedToLoad,");
        stringBuilder.append(loadAdError.getMessage());
        stringBuilder.append(" \n");
        stringBuilder.append(loadAdError);
        Intrinsics.checkNotNullParameter(stringBuilder.toString(), "message");
        AdsEventTracker adsEventTracker = this.callback;
        // A load failure reaches the callback as a close with an error. It carries the LoadAdError
        // object itself and null as the third argument.
        if (adsEventTracker != null)
            adsEventTracker.trackCloseWithError("exit", adsName.getValue(), null, loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdsEventTracker adsEventTracker = this.callback;
        if (adsEventTracker != null)
            adsEventTracker.trackImpression("exit", AdsName.AD_MOB.getValue());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Intrinsics.checkNotNullParameter("FullScreenNativeAdmob onAdLoaded", "message");
        AdsTracker adRevenueTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        ActionAdsName actionAdsName = ActionAdsName.NATIVE;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        AdsName adsName = AdsName.AD_MOB;
        // AdsTracker is told first and the optional callback second, so both learn of the load in
        // that fixed order.
        adRevenueTracker.track(activity, actionAdsName, statusAdsResult, adsName.getValue(), this.adConfig.adsId);
        AdsEventTracker adsEventTracker = this.callback;
        if (adsEventTracker != null)
            adsEventTracker.trackLoaded("exit", adsName.getValue(), null);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdsEventTracker adsEventTracker = this.callback;
        if (adsEventTracker != null)
            adsEventTracker.trackOpened("exit", AdsName.AD_MOB.getValue());
    }
}
