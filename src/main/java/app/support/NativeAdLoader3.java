/*
 * Handles a freshly loaded native ad. It destroys the previously held ad, stores the new one in
 * the shared holder, inflates a layout chosen by the layout type's ordinal, fills headline, body,
 * call-to-action and icon into it, and then swaps the view into the parent's native_ads frame.
 * Both ObjectRef holders are shared with the code that created this listener, so the current ad
 * and view stay reachable between loads. Nothing is bound or attached when the inflated root is
 * not a NativeAdView.
 */
package app.support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeAdLoader3 implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Holds the current NativeAd across loads; the old value is destroyed before it is replaced.
     */
    public final ObjectRef nativeAdHolder;
    public final ObjectRef adViewHolder;
    public final AdsLayoutType layoutType;
    public final Activity activity;
    public final NativeAdLoader4 adsListener;
    public final String adsId;
    public final ViewGroup parentView;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ObjectRef holder = this.nativeAdHolder;
        ObjectRef adViewHolderLocal = this.adViewHolder;
        AdsLayoutType layoutType = this.layoutType;
        Activity activity = this.activity;
        NativeAdLoader4 adsListener = this.adsListener;
        String adsId = this.adsId;
        ViewGroup parentView = this.parentView;
        Intrinsics.checkNotNullParameter(holder, "$mNativeAd");
        Intrinsics.checkNotNullParameter(adViewHolderLocal, "$adView");
        Intrinsics.checkNotNullParameter(layoutType, "$layoutType");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsListener, "this$0");
        Intrinsics.checkNotNullParameter(adsId, "$adsID");
        Intrinsics.checkNotNullParameter(parentView, "$parentView");
        Intrinsics.checkNotNullParameter(nativeAd, "unifiedNativeAd");
        // On the first load the holder is empty and nothing is destroyed; on later loads the
        // earlier ad is released before the new one takes its place.
        NativeAd previousAd = (NativeAd) holder.element;
        if (previousAd != null) {
            previousAd.destroy();
        }
        Intrinsics.checkNotNullParameter("Native Ads mod initAdMob", "message");
        holder.element = nativeAd;
        NativeAdView adView = null;
        // Ordinal 0 inflates layout_native_admob, 3 the full-screen layout and 4 the mini layout;
        // any other ordinal, for example 1 or 2, falls through to the round layout. Reordering
        // AdsLayoutType's constants changes which layout is picked.
        int ordinal = layoutType.ordinal();
        boolean bindMediaContent = false;
        if (ordinal != 0) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    // Inflated without a parent so it can be added to the frame later; if the
                    // layout's root is not a NativeAdView, adView stays null.
                    View inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob_round, null, false);
                    if (inflatedView instanceof NativeAdView) {
                        adView = (NativeAdView) inflatedView;
                    }
                } else {
                    View inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob_mini, null, false);
                    if (inflatedView instanceof NativeAdView) {
                        adView = (NativeAdView) inflatedView;
                    }
                }
            } else {
                View inflatedView = LayoutInflater.from(activity).inflate(R.layout.ad_mob_native_full_screen, null, false);
                if (inflatedView instanceof NativeAdView) {
                    adView = (NativeAdView) inflatedView;
                }
            }
        } else {
            View inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob, null, false);
            if (inflatedView instanceof NativeAdView) {
                adView = (NativeAdView) inflatedView;
            }
        }
        // The holder takes the result even when it is null, replacing any earlier view reference.
        adViewHolderLocal.element = adView;
        if (adView != null) {
            // Registers a paid-event listener built from this view, the ad id and the ad.
            nativeAd.setOnPaidEventListener(new NativeAdPaidListener(adView, adsId, nativeAd));
            // Every layout is searched with the same ids; a view missing from a layout comes back
            // null, and the null checks below then skip that asset.
            adView.setMediaView((MediaView) adView.findViewById(R.id.admobNative_media));
            adView.setHeadlineView(adView.findViewById(R.id.admobNative_headline));
            adView.setBodyView(adView.findViewById(R.id.admobNative_body));
            adView.setCallToActionView(adView.findViewById(R.id.admobNative_call_to_action));
            adView.setIconView(adView.findViewById(R.id.admobNative_app_icon));
            View headlineView = adView.getHeadlineView();
            // Unlike the body, call to action and icon, the headline view is never hidden; it only
            // receives whatever getHeadline returns.
            TextView headlineText = headlineView instanceof TextView ? (TextView) headlineView : null;
            if (headlineText != null) {
                headlineText.setText(nativeAd.getHeadline());
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so an absent body collapses its view instead
            // of showing empty text.
            if (nativeAd.getBody() == null) {
                View bodyView = adView.getBodyView();
                if (bodyView != null) {
                    bodyView.setVisibility(8);
                }
            } else {
                View bodyView = adView.getBodyView();
                if (bodyView != null) {
                    bodyView.setVisibility(0);
                }
                View bodyViewAsText = adView.getBodyView();
                TextView bodyText = bodyViewAsText instanceof TextView ? (TextView) bodyViewAsText : null;
                if (bodyText != null) {
                    bodyText.setText(nativeAd.getBody());
                }
            }
            // Same show-or-hide pattern for the call-to-action text.
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = adView.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.setVisibility(8);
                }
            } else {
                View callToActionView = adView.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.setVisibility(0);
                }
                View callToActionViewAsText = adView.getCallToActionView();
                TextView ctaText = callToActionViewAsText instanceof TextView ? (TextView) callToActionViewAsText : null;
                if (ctaText != null) {
                    ctaText.setText(nativeAd.getCallToAction());
                }
            }
            if (nativeAd.getIcon() == null) {
                View iconView = adView.getIconView();
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
            } else {
                View iconView = adView.getIconView();
                // The icon is fetched again and null-checked before its drawable is used, and the
                // view is made visible after the drawable is set.
                ImageView iconImage = iconView instanceof ImageView ? (ImageView) iconView : null;
                if (iconImage != null) {
                    NativeAd.Image icon = nativeAd.getIcon();
                    iconImage.setImageDrawable(icon != null ? icon.getDrawable() : null);
                }
                View iconContainer = adView.getIconView();
                if (iconContainer != null) {
                    iconContainer.setVisibility(0);
                }
            }
            // Called after every asset view has been registered and filled, so the ad is bound to
            // the completed view.
            adView.setNativeAd(nativeAd);
            // When a call-to-action view exists, it also serves as the click-confirming view.
            if (adView.getCallToActionView() != null) {
                adView.setClickConfirmingView(adView.getCallToActionView());
            }
            MediaContent mediaContent = nativeAd.getMediaContent();
            VideoController videoController = mediaContent != null ? mediaContent.getVideoController() : null;
            // Video callbacks are attached only when the media content has a controller that
            // reports video content; image-only ads skip this step.
            if (videoController != null && videoController.hasVideoContent()) {
                bindMediaContent = true;
            }
            if (bindMediaContent) {
                videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
            }
            // The parent must contain a FrameLayout with id native_ads; removeAllViews drops the
            // previous ad view so only the new one is shown.
            FrameLayout layout = (FrameLayout) parentView.findViewById(R.id.native_ads);
            layout.removeAllViews();
            layout.addView((View) adViewHolderLocal.element);
        }
    }

    public NativeAdLoader3(ObjectRef nativeAdHolder, ObjectRef adViewHolder, AdsLayoutType layoutType, Activity activity, NativeAdLoader4 adsListener, String adsId, ViewGroup parentView) {
        this.nativeAdHolder = nativeAdHolder;
        this.adViewHolder = adViewHolder;
        this.layoutType = layoutType;
        this.activity = activity;
        this.adsListener = adsListener;
        this.adsId = adsId;
        this.parentView = parentView;
    }
}
