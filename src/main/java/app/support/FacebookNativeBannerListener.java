/*
 * Handles Audience Network events for one native banner request. On load it inflates
 * layout_native_banner_fb into the given container, fills the title, social context, sponsored
 * label and call-to-action from the NativeBannerAd held by NativeBannerAdLoader, and registers the
 * container with that ad. Each event except media download is reported to AdsTracker under
 * NATIVE_BANNER and AD_FAN with the ad id. The same events are also passed to the optional
 * AdsEventTracker. The activity, ad id, tracker, loader and container are fixed at construction,
 * so each instance serves one request and one container.
 */
package app.support;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookNativeBannerListener implements NativeAdListener {

    public final Activity activity;
    public final String adId;
    /**
     * May be null; each callback checks it before forwarding.
     */
    public final AdsEventTracker listener;
    public final NativeBannerAdLoader adHolder;
    public final ViewGroup container;

    public FacebookNativeBannerListener(Activity activity, String adId, AdsEventTracker listener, NativeBannerAdLoader adHolder, ViewGroup container) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
        this.adHolder = adHolder;
        this.container = container;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String message = "Native_FB_onAdClicked";
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.CLICKED, AdsName.AD_FAN.getValue(), adId);
        AdsEventTracker adsCallback = listener;
        if (adsCallback != null) {
            adsCallback.trackClick(adId, AdsName.AD_FAN.getValue());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdOptionsView adOptionsView;

        Intrinsics.checkNotNullParameter(ad, "ad");
        // Views are built only when the loaded ad is the one the holder currently keeps; an event
        // for any other ad skips the layout but is still tracked below.
        if (Intrinsics.areEqual(adHolder.nativeBannerAd, ad)) {
            NativeBannerAdLoader adHolder = this.adHolder;
            NativeAdBase nativeAdBase = adHolder.nativeBannerAd;
            Activity activity = this.activity;
            ViewGroup container = this.container;
            if (nativeAdBase != null) {
                // Drops any earlier view binding before the ad is bound to the new layout.
                nativeAdBase.unregisterView();
            }
            NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
            // Inflated against nativeAdLayout for its layout parameters but not attached to it
            // (attachToRoot is false); the view is added straight to the container.
            View inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_native_banner_fb, nativeAdLayout, false);
            container.addView(inflatedView);
            // Lookups search the container, which now holds the inflated layout.
            RelativeLayout adChoicesContainer = (RelativeLayout) container.findViewById(R.id.ad_choices_container);
            adOptionsView = new AdOptionsView(activity, nativeAdBase, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            // removeAllViews followed by an insert at index 0 keeps a single options view in the
            // ad-choices slot.
            adChoicesContainer.addView(adOptionsView, 0);

            TextView textView = (TextView) container.findViewById(R.id.native_ad_title);
            TextView textView2 = (TextView) container.findViewById(R.id.native_ad_social_context);
            TextView textView3 = (TextView) container.findViewById(R.id.native_ad_sponsored_label);
            View iconView = container.findViewById(R.id.native_icon_view);
            Intrinsics.checkNotNullExpressionValue(iconView, "viewGroup.findViewById(R.id.native_icon_view)");
            MediaView mediaView = (MediaView) iconView;
            Button button = (Button) container.findViewById(R.id.native_ad_call_to_action);
            button.setText(adHolder.nativeBannerAd != null ? adHolder.nativeBannerAd.getAdCallToAction() : null);
            // When the ad has no call to action, the button becomes INVISIBLE rather than GONE, so
            // it keeps its space in the layout.
            button.setVisibility((adHolder.nativeBannerAd != null && adHolder.nativeBannerAd.hasCallToAction()) ? View.VISIBLE : View.INVISIBLE);

            NativeBannerAd nativeBannerAd = adHolder.nativeBannerAd;
            textView.setText(nativeBannerAd != null ? nativeBannerAd.getAdvertiserName() : null);
            NativeBannerAd nativeBannerAd2 = adHolder.nativeBannerAd;
            textView2.setText(nativeBannerAd2 != null ? nativeBannerAd2.getAdSocialContext() : null);
            NativeBannerAd nativeBannerAd3 = adHolder.nativeBannerAd;
            textView3.setText(nativeBannerAd3 != null ? nativeBannerAd3.getSponsoredTranslation() : null);

            ArrayList<View> clickableViews = new ArrayList<>();
            Intrinsics.checkNotNullExpressionValue(textView, "nativeAdTitle");
            clickableViews.add(textView);
            Intrinsics.checkNotNullExpressionValue(button, "nativeAdCallToAction");
            // Only the title and the call-to-action button are passed as clickable views; the icon
            // goes separately as the media view.
            clickableViews.add(button);

            NativeBannerAd nativeBannerAd4 = adHolder.nativeBannerAd;
            if (nativeBannerAd4 != null) {
                // Binds the whole container, the icon MediaView and the clickable list to the ad.
                nativeBannerAd4.registerViewForInteraction(container, mediaView, clickableViews);
            }
        }

        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOADED, AdsName.AD_FAN.getValue(), adId);
        AdsEventTracker adsCallback = this.listener;
        if (adsCallback != null) {
            adsCallback.trackLoaded(adId, AdsName.AD_FAN.getValue(), this.container);
        }

        String message = "Native_FB_onAdLoaded";
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Logs the error message and placement id before the failure is tracked.
        Log.e("sdk_ads_tag", "Native_FB_onError" + adError.getErrorMessage() + " " + ad.getPlacementId());
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), adId);
        AdsEventTracker adsCallback = this.listener;
        if (adsCallback != null) {
            // null is passed as the last argument of trackCloseWithError.
            adsCallback.trackCloseWithError(adId, AdsName.AD_FAN.getValue(), container, null);
        }
        NativeAdBase nativeAdBase = adHolder.nativeBannerAd;
        if (nativeAdBase != null) {
            // The ad is destroyed only after the tracker and the callback have been told of the
            // failure.
            nativeAdBase.destroy();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String message = "onLoggingImpression";
        Intrinsics.checkNotNullParameter(message, "message");
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.NATIVE_BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.getValue(), adId);
        AdsEventTracker adsCallback = this.listener;
        if (adsCallback != null) {
            adsCallback.trackImpression(adId, AdsName.AD_FAN.getValue());
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String message = "Native_FB_onMediaDownloaded";
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
