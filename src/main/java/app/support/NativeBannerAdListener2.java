/*
 * Listens for AdMob native-banner events and reports each one twice: first to the shared
 * AdsTracker, with the NATIVE_BANNER action, the AdMob network name and the placement, then to the
 * caller's AdsEventTracker when one was given. The native ad lives in a shared ObjectRef, so it
 * can be assigned after this listener is built; on a load failure the listener destroys whatever
 * ad that reference holds at that moment. The container view is passed on only with loaded and
 * failed events.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeBannerAdListener2 extends AdListener {
    public final ViewGroup container;
    public final Activity activity;
    public final AdsEventTracker listener;
    public final ObjectRef<NativeAd> nativeAdHolder;
    public final String placement;

    public NativeBannerAdListener2(Activity activity, String str, AdsEventTracker adsEventTracker, ViewGroup viewGroup, ObjectRef<NativeAd> mutableRef) {
        this.activity = activity;
        this.placement = str;
        this.listener = adsEventTracker;
        this.container = viewGroup;
        this.nativeAdHolder = mutableRef;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        // Every callback keeps the same order: the global tracker first, then the optional
        // listener, which may be null and is then skipped.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), this.placement);
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            adsEventTracker.trackClick(this.placement, AdsName.AD_MOB.getValue());
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), this.placement);
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            adsEventTracker.trackClose(this.placement, AdsName.AD_MOB.getValue());
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), this.placement);
        Intrinsics.checkNotNullParameter("NativeBanner_Admob_onAdFailedToLoad: " + loadAdError, "message");
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            // On failure the listener gets the container and the AdMob error, so it can deal with
            // the empty slot.
            adsEventTracker.trackCloseWithError(this.placement, AdsName.AD_MOB.getValue(), this.container, loadAdError);
        }
        // The ad is read from the shared reference when the failure happens, not when the listener
        // is built, so an ad assigned later is still destroyed; a null element is ignored.
        NativeAd nativeAd = this.nativeAdHolder.element;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), this.placement);
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            adsEventTracker.trackImpression(this.placement, AdsName.AD_MOB.getValue());
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // The base AdListener behaviour runs first, before any tracking.
        super.onAdLoaded();
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), this.placement);
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            adsEventTracker.trackLoaded(this.placement, AdsName.AD_MOB.getValue(), this.container);
        }
        Intrinsics.checkNotNullParameter("NativeBanner_Admob_onAdLoaded", "message");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        // An opened ad is reported to the global tracker under the SHOWED status, while the
        // listener receives trackOpened.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), this.placement);
        AdsEventTracker adsEventTracker = this.listener;
        if (adsEventTracker != null) {
            adsEventTracker.trackOpened(this.placement, AdsName.AD_MOB.getValue());
        }
    }
}
