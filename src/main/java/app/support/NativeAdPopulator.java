/*
 * Requests a Google Mobile Ads native ad and fills a NativeAdView with its assets. loadNativeAd
 * checks its arguments and builds an AdLoader for the given unit id, with AdChoices in the
 * top-right corner and video starting muted. It then starts an asynchronous load whose outcome
 * arrives only through the two registered listeners. populateNativeAdView binds the headline,
 * body, call-to-action and icon views by resource id. It shows each optional asset the ad supplies
 * and hides each one it lacks, then attaches the ad to the view.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeAdPopulator {

    public NativeAd nativeAd;

    /**
     * Returns immediately after the request is issued. The layout, activity and unit id travel to
     * the listeners, and nothing is returned to the caller.
     */
    public final void loadNativeAd(@NonNull final Activity activity, @NonNull final ViewGroup relativeLayout, @NonNull String idAds, @NonNull String screen, final AdsEventTracker adsEventTracker, @NonNull AdsLayoutType layoutType) {
        Intrinsics.checkNotNull(activity, "activity");

        Intrinsics.checkNotNull(relativeLayout, "relativeLayout");

        Intrinsics.checkNotNull(idAds, "idAds");

        Intrinsics.checkNotNull(screen, "screen");

        Intrinsics.checkNotNull(layoutType, "layoutType");

        // The same ObjectRef goes to both listeners, giving them one shared mutable slot for the
        // ad.
        ObjectRef<NativeAd> adData = new ObjectRef<>();
        AdLoader.Builder builder = new AdLoader.Builder(activity, idAds);
        final String placement = screen;
        // NativeBannerAdListener receives the loaded NativeAd together with this populator and the
        // target layout.
        AdLoader adLoader = builder.forNativeAd(new NativeBannerAdListener(adData, this, layoutType, activity, idAds, relativeLayout))
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                .setVideoOptions(
                                        new VideoOptions.Builder()
                                                .setStartMuted(true)
                                                .build()
                                )
                                .build()
                )
                // Set the ad listener callbacks
                .withAdListener(new NativeBannerAdListener2(activity, placement, adsEventTracker, relativeLayout, adData))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void populateNativeAdView(@NonNull NativeAd ad, @NonNull NativeAdView adView, @NonNull String placement) {

        // A paid-event listener is attached with the view and placement before the view is filled.
        ad.setOnPaidEventListener(new NativeAdPaidListener(adView, placement, ad));
        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.admobNativeBanner_headline));
        adView.setBodyView(adView.findViewById(R.id.admobNativeBanner_body));
        adView.setCallToActionView(adView.findViewById(R.id.admobNativeBanner_call_to_action));
        adView.setIconView(adView.findViewById(R.id.admobNativeBanner_app_icon));

        View headlineView = adView.getHeadlineView();
        // The guarded cast means a missing view, or a view that is not a TextView, leaves the
        // headline unset instead of throwing.
        TextView headlineText = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (headlineText != null) {
            headlineText.setText(ad.getHeadline());
        }

        // Visibility is set in both branches, so a view hidden for an earlier ad without a body
        // becomes visible again when a new ad has one.
        if (ad.getBody() == null) {
            View hiddenBodyView = adView.getBodyView();
            if (hiddenBodyView != null) {
                hiddenBodyView.setVisibility(View.GONE);
            }
        } else {
            View bodyView = adView.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(View.VISIBLE);
            }

            View bodyTextView = adView.getBodyView();
            TextView bodyText = bodyTextView instanceof TextView ? (TextView) bodyTextView : null;
            if (bodyText != null) {
                bodyText.setText(ad.getBody());
            }
        }

        // The call-to-action follows the same rule as the body: hidden when the ad has none,
        // otherwise shown and filled with its text.
        if (ad.getCallToAction() == null) {
            View hiddenCtaView = adView.getCallToActionView();
            if (hiddenCtaView != null) {
                hiddenCtaView.setVisibility(View.GONE);
            }
        } else {
            View ctaView = adView.getCallToActionView();
            if (ctaView != null) {
                ctaView.setVisibility(View.VISIBLE);
            }

            View ctaTextView = adView.getCallToActionView();
            TextView ctaText = ctaTextView instanceof TextView ? (TextView) ctaTextView : null;
            if (ctaText != null) {
                ctaText.setText(ad.getCallToAction());
            }
        }

        // Without an icon the view is hidden. Otherwise the drawable is set first and the view is
        // then made visible.
        if (ad.getIcon() == null) {
            View hiddenIconView = adView.getIconView();
            if (hiddenIconView != null) {
                hiddenIconView.setVisibility(View.GONE);
            }
        } else {
            View iconView = adView.getIconView();
            ImageView iconImage = iconView instanceof ImageView ? (ImageView) iconView : null;
            if (iconImage != null) {
                NativeAd.Image icon = ad.getIcon();
                iconImage.setImageDrawable(icon != null ? icon.getDrawable() : null);
            }

            View shownIconView = adView.getIconView();
            if (shownIconView != null) {
                shownIconView.setVisibility(View.VISIBLE);
            }
        }

        // This comes last so the SDK registers the ad against asset views that are already
        // assigned and filled.
        adView.setNativeAd(ad);
    }
}
