/*
 * Forwards each lifecycle event of a native banner ad to two trackers. AdsTracker.INSTANCE always
 * receives it, tagged with the AD_MOB name. The optional AdsEventTracker also receives it, tagged
 * with the AD_MANAGER name. The events map to CLICKED, CLOSE, LOAD_FAIL, IMPRESSION, LOADED and
 * SHOWED. A failed load also destroys the native ad held in the shared reference, if one is
 * present.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeBannerAdListener3 extends AdListener {
    public final Activity activity;
    public final AdsEventTracker callback;
    public final ViewGroup adContainer;
    public final String placementId;
    /**
     * This is a mutable holder, not the ad itself, so the failure handler sees whatever NativeAd
     * is stored in it at callback time, even if it was set after construction.
     */
    public final ObjectRef<NativeAd> nativeAdHolder;

    public NativeBannerAdListener3(Activity activity, String str, AdsEventTracker adsEventTracker, ViewGroup viewGroup, ObjectRef<NativeAd> mutableRef) {
        this.activity = activity;
        this.placementId = str;
        this.callback = adsEventTracker;
        this.adContainer = viewGroup;
        this.nativeAdHolder = mutableRef;
    }

    @Override
    public void onAdClicked() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), placementId);
        // callback may be null; every handler then reports only to AdsTracker.
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            adsEventTracker.trackClick(placementId, AdsName.AD_MANAGER.getValue());
        }
    }

    @Override
    public void onAdClosed() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), placementId);
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            adsEventTracker.trackClose(placementId, AdsName.AD_MANAGER.getValue());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), placementId);
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            // Unlike the other events, the failure report also carries the container and the load
            // error.
            adsEventTracker.trackCloseWithError(placementId, AdsName.AD_MANAGER.getValue(), adContainer, loadAdError);
        }
        NativeAd nativeAd = nativeAdHolder.element;
        if (nativeAd != null) {
            // Releases the resources held by the stored native ad after a failed load; the holder
            // itself is not cleared.
            nativeAd.destroy();
        }
    }

    @Override
    public void onAdImpression() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), placementId);
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            adsEventTracker.trackImpression(placementId, AdsName.AD_MANAGER.getValue());
        }
    }

    @Override
    public void onAdLoaded() {
        // Only this handler also calls the AdListener base method.
        super.onAdLoaded();
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), placementId);
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            adsEventTracker.trackLoaded(placementId, AdsName.AD_MANAGER.getValue(), adContainer);
        }
    }

    @Override
    public void onAdOpened() {
        // An opened ad is recorded with the SHOWED status.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), placementId);
        AdsEventTracker adsEventTracker = callback;
        if (adsEventTracker != null) {
            adsEventTracker.trackOpened(placementId, AdsName.AD_MANAGER.getValue());
        }
    }
}
