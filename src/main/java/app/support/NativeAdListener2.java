/*
 * Handles Google Mobile Ads events for one native ad slot. Each event is reported under the ad's
 * tag and the Ad Manager network name. Load and load failure go to AdsTracker. Every event goes to
 * the AdsEventTracker when one was supplied. A successful load hides the shimmer placeholder
 * inside the container. A failed load reports the error and destroys the native ad view held in
 * the shared ObjectRef, if one is set by then.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Listener for Ad Manager native ad events.
 */
 public final class NativeAdListener2 extends AdListener {
    public final Activity activity;
    public final NativeAdLoader adInfo;
    /**
     * May be null; every callback checks it before use.
     */
    public final AdsEventTracker callback;
    /**
     * The view is read from the ref when a failure arrives, not at construction. A view assigned
     * after this listener was created is therefore still destroyed.
     */
    public final ObjectRef<NativeAdView> adViewHolder;
    public final ViewGroup container;

    public NativeAdListener2(ViewGroup container, Activity activity, NativeAdLoader adInfo, AdsEventTracker callback, ObjectRef<NativeAdView> adViewHolder) {
        this.container = container;
        this.activity = activity;
        this.adInfo = adInfo;
        this.callback = callback;
        this.adViewHolder = adViewHolder;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If the container has no view with that id, the lookup returns null and nothing is
        // hidden.
        View shimmer = this.container.findViewById(R.id.nativeAdShimmer_container);
        if(shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }

        Intrinsics.checkNotNullParameter("Native Ad Manager onAdLoaded", "message");
        // Only load and load failure reach AdsTracker. Impression, open, click and close go only
        // to the optional tracker.
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE, StatusAdsResult.LOADED, AdsName.AD_MANAGER.getValue(), this.adInfo.adTag);
        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            tracker.trackLoaded(this.adInfo.adTag, AdsName.AD_MANAGER.getValue(), this.container);
        }

    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            tracker.trackImpression(this.adInfo.adTag, AdsName.AD_MANAGER.getValue());
        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE, StatusAdsResult.LOAD_FAIL, AdsName.AD_MANAGER.getValue(), this.adInfo.adTag);
        String message = TextHelper.newBuilderFrom("Native Ad Manager onAdFailedToLoad,").append(loadAdError.getMessage()).append(" \n")
                .append(loadAdError).toString();
        Intrinsics.checkNotNullParameter(message, "message");

        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            // The failure path uses trackCloseWithError and passes both the container and the
            // LoadAdError.
            tracker.trackCloseWithError(this.adInfo.adTag, AdsName.AD_MANAGER.getValue(), this.container, loadAdError);
        }

        // The ref may still be empty when loading fails, in which case there is nothing to
        // destroy.
        NativeAdView adView = this.adViewHolder.element;
        if(adView != null) {
            adView.destroy();
        }

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            tracker.trackOpened(this.adInfo.adTag, AdsName.AD_MANAGER.getValue());
        }

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            tracker.trackClick(this.adInfo.adTag, AdsName.AD_MANAGER.getValue());
        }

    }



    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdsEventTracker tracker = this.callback;
        if(tracker != null) {
            tracker.trackClose(this.adInfo.adTag, AdsName.AD_MANAGER.getValue());
        }

    }


}
