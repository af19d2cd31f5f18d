/*
 * Listens to an AppLovin MAX ad view that is shown as a native ad inside a container. Each
 * lifecycle event is reported to AdsTracker with the NATIVE action, the AD_MAX name and the
 * holder's ad unit id. Clicks, loads and load failures are also forwarded to an optional
 * AdsEventTracker, which is null-checked before each use. The ad view is destroyed when the ad is
 * hidden or fails to load.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class NativeMaxAdListener implements MaxAdViewAdListener {
    public final ViewGroup container;
    public final Activity activity;
    public final NativeAdHolder adHolder;
    public final AdsEventTracker listener;
    public final MaxAdView adView;

    public NativeMaxAdListener(final ViewGroup container, final Activity activity, final NativeAdHolder adHolder, final AdsEventTracker listener, final MaxAdView adView) {
        this.container = container;
        this.activity = activity;
        this.adHolder = adHolder;
        this.listener = listener;
        this.adView = adView;
    }

    /**
     * Records the CLICKED status, then passes the unit id and network name to the tracker if one
     * is present.
     */
    @Override
    public void onAdClicked(final MaxAd maxAd) {
        final AdsTracker instance = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName native_AD = ActionAdsName.NATIVE;
        final StatusAdsResult clicked = StatusAdsResult.CLICKED;
        final AdsName ad_MAX = AdsName.AD_MAX;
        instance.track(activity, native_AD, clicked, ad_MAX.getValue(), this.adHolder.adUnitId);
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackClick(this.adHolder.adUnitId, ad_MAX.getValue());
        }
    }

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {
    }

    /**
     * The message string is passed only to a null check; the actual report is the SHOWED status.
     */
    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        final StringBuilder builder = new StringBuilder("Native ");
        final AdsName ad_MAX = AdsName.AD_MAX;
        Intrinsics.checkNotNullParameter(builder.append(ad_MAX.getValue()).append(" onAdDisplayed").toString(), "message");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE, StatusAdsResult.SHOWED, ad_MAX.getValue(), this.adHolder.adUnitId);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    @Override
    public void onAdExpanded(final MaxAd maxAd) {
    }

    /**
     * Records CLOSE before destroying the view. Any Throwable thrown by destroy is passed to
     * ViewUtils.logException and swallowed, so the callback returns normally.
     */
    @Override
    public void onAdHidden(final MaxAd maxAd) {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE, StatusAdsResult.CLOSE, AdsName.AD_MAX.getValue(), this.adHolder.adUnitId);
        final MaxAdView adView = this.adView;
        try {
            adView.destroy();
        } catch (final Throwable t) {
            ViewUtils.logException(t);
        }
        final StringBuilder builder = new StringBuilder("Native ");
        Intrinsics.checkNotNullParameter(builder.append(AdsName.AD_MAX.getValue()).append(" onAdHidden").toString(), "message");
    }

    /**
     * Records LOAD_FAIL, then lets the tracker close the slot with the container and a null error
     * argument. The view is destroyed last, without a try block, so an exception from destroy
     * propagates.
     */
    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
        final AdsTracker instance = AdsTracker.INSTANCE;
        final Activity activity = this.activity;
        final ActionAdsName native_AD = ActionAdsName.NATIVE;
        final StatusAdsResult load_FAIL = StatusAdsResult.LOAD_FAIL;
        final AdsName ad_MAX = AdsName.AD_MAX;
        instance.track(activity, native_AD, load_FAIL, ad_MAX.getValue(), this.adHolder.adUnitId);
        Intrinsics.checkNotNullParameter(new StringBuilder("Native ").append(ad_MAX.getValue()).append(" onAdLoadFailed,")
                .append(maxError != null ? maxError.getMessage() : null).append(" \\n").append(maxError).append('"').toString(), "message");
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackCloseWithError(this.adHolder.adUnitId, ad_MAX.getValue(), this.container, null);
        }
        this.adView.destroy();
    }

    /**
     * Hides the shimmer placeholder if the container has one (8 is View.GONE), then records LOADED
     * and notifies the tracker with the container.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        final View viewById = this.container.findViewById(R.id.nativeAdShimmer_container);
        if (viewById != null) {
            viewById.setVisibility(8);
        }
        final StringBuilder builder = new StringBuilder("Native ");
        final AdsName ad_MAX = AdsName.AD_MAX;
        Intrinsics.checkNotNullParameter(builder.append(ad_MAX.getValue()).append(" onAdLoaded").toString(), "message");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE, StatusAdsResult.LOADED, ad_MAX.getValue(), this.adHolder.adUnitId);
        final AdsEventTracker listener = this.listener;
        if (listener != null) {
            listener.trackLoaded(this.adHolder.adUnitId, ad_MAX.getValue(), this.container);
        }
    }
}
