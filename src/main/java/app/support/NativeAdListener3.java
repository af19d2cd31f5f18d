/*
 * Listens to one native ad load and passes its events to tracking, to the optional AdsEventTracker
 * and to the host view. Every tracker call uses the fixed label "exit" and the AD_MOB name, and
 * each call is skipped when no tracker was given. Load success hides the shimmer placeholder
 * inside view and records LOADED. Load failure records LOAD_FAIL, hands the error and view to the
 * tracker and destroys the ad view if one has been set.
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

public final class NativeAdListener3 extends AdListener {

    public final ViewGroup view;
    public final Activity activity;
    public final NativeAdLoader4 adHolder;
    public final AdsEventTracker listener;
    /**
     * A shared mutable holder whose element is read only when loading fails. It yields whatever ad
     * view was stored in it after this listener was built, or null if none was.
     */
    public final ObjectRef<NativeAdView> adView;

    public NativeAdListener3(final ViewGroup view, final Activity activity, final NativeAdLoader4 adHolder, final AdsEventTracker listener, final ObjectRef<NativeAdView> adView) {
        this.view = view;
        this.activity = activity;
        this.adHolder = adHolder;
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        // Click, close, impression and open callbacks each run the superclass handler first and
        // then only forward to the tracker.
        super.onAdClicked();
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackClick("exit", AdsName.AD_MOB.getValue());
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackClose("exit", AdsName.AD_MOB.getValue());
        }
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName native1 = ActionAdsName.NATIVE;
        final StatusAdsResult load_FAIL = StatusAdsResult.LOAD_FAIL;
        final AdsName ad_MOB = AdsName.AD_MOB;
        // The ad id is read from adHolder when the event arrives, as in onAdLoaded.
        companion.track(activity, native1, load_FAIL, ad_MOB.getValue(), this.adHolder.adsId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Native Ads mod onAdFailedToLoad,");
        sb.append(loadAdError.getMessage());
        sb.append(" \n");
        sb.append(loadAdError);
        Intrinsics.checkNotNullParameter(sb.toString(), "message");
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackCloseWithError("exit", ad_MOB.getValue(), this.view, loadAdError);
        }
        // Destroys the ad view on failure; a null element means none was stored yet, and the step
        // is skipped.
        final NativeAdView adView = this.adView.element;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackImpression("exit", AdsName.AD_MOB.getValue());
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The placeholder is looked up inside view and hidden with visibility 8 (View.GONE) so it
        // takes no space; a layout without it is tolerated.
        final View nativeAdShimmer_container = this.view.findViewById(R.id.nativeAdShimmer_container);
        if (nativeAdShimmer_container != null) {
            nativeAdShimmer_container.setVisibility(8);
        }
        Intrinsics.checkNotNullParameter("Native Ads mod onAdLoaded", "message");
        final AdsTracker companion = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName native1 = ActionAdsName.NATIVE;
        final StatusAdsResult loaded = StatusAdsResult.LOADED;
        final AdsName ad_MOB = AdsName.AD_MOB;
        companion.track(activity, native1, loaded, ad_MOB.getValue(), this.adHolder.adsId);
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            // The tracker receives the same view whose placeholder was just hidden.
            listener.trackLoaded("exit", ad_MOB.getValue(), this.view);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackOpened("exit", AdsName.AD_MOB.getValue());
        }
    }
}
