/*
 * Loads one native ad into a layout and binds an ad's assets to a NativeAdView. loadAd3 builds an
 * AdLoader whose native-ad listener and ad listener share one ObjectRef slot for the loaded ad,
 * then starts a load. bindAd attaches a paid-event listener and registers the headline, body,
 * call-to-action and icon views. It then fills or hides each one and finally attaches the ad to
 * the view.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NativeAdBinder {
    public NativeAd nativeAd;

    public final void loadAd3(Activity activity, ViewGroup relativeLayout, String idAds, String screen, AdsEventTracker tracker) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        Intrinsics.checkNotNullParameter(idAds, "idAds");
        Intrinsics.checkNotNullParameter(screen, "screen");
        // One mutable holder is passed to both listeners below, so they read and write the same ad
        // reference.
        ObjectRef nativeAdRef = new ObjectRef<NativeAd>();
        AdLoader.Builder builder = new AdLoader.Builder(activity, idAds);
        builder.forNativeAd(new NativeAdLoadedListener(nativeAdRef, this, activity, idAds, relativeLayout));
        // The AdChoices icon goes in the top-right corner, and video assets start muted.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        // An empty AdManagerAdRequest is used, so the load carries no extra targeting or keywords.
        builder.withAdListener(new NativeBannerAdListener3(activity, screen, tracker, relativeLayout, nativeAdRef)).build().loadAd(new AdManagerAdRequest.Builder().build());
    }
    /**
     * The view must contain the four admobNativeBanner_ ids; a missing id leaves that asset view
     * null, and the checks below then skip it.
     */
    public final void bindAd(NativeAd ad, NativeAdView view, String adUnitId) {
        ad.setOnPaidEventListener(new NativeAdPaidListener(view, adUnitId, ad));
        view.setHeadlineView(view.findViewById(R.id.admobNativeBanner_headline));
        view.setBodyView(view.findViewById(R.id.admobNativeBanner_body));
        view.setCallToActionView(view.findViewById(R.id.admobNativeBanner_call_to_action));
        view.setIconView(view.findViewById(R.id.admobNativeBanner_app_icon));
        View headlineView = view.getHeadlineView();
        // A headline view that is not a TextView is left unchanged.
        TextView textView2 = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (textView2 != null) {
            textView2.setText(ad.getHeadline());
        }
        // Body, call to action and icon follow one pattern. A null asset hides its view with 8
        // (View.GONE), so it takes no space. Otherwise the view is made visible and filled, since
        // the same view may have been hidden while showing an earlier ad.
        if (ad.getBody() == null) {
            View bodyView = view.getBodyView();
            if (bodyView != null) {
                bodyView.setVisibility(8);
            }
        } else {
            View bodyView2 = view.getBodyView();
            if (bodyView2 != null) {
                bodyView2.setVisibility(View.VISIBLE);
            }
            View bodyView3 = view.getBodyView();
            TextView textView3 = bodyView3 instanceof TextView ? (TextView) bodyView3 : null;
            if (textView3 != null) {
                textView3.setText(ad.getBody());
            }
        }
        if (ad.getCallToAction() == null) {
            View callToActionView = view.getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setVisibility(8);
            }
        } else {
            View callToActionView2 = view.getCallToActionView();
            if (callToActionView2 != null) {
                callToActionView2.setVisibility(View.VISIBLE);
            }
            View callToActionView3 = view.getCallToActionView();
            TextView textView4 = callToActionView3 instanceof TextView ? (TextView) callToActionView3 : null;
            if (textView4 != null) {
                textView4.setText(ad.getCallToAction());
            }
        }
        if (ad.getIcon() == null) {
            View iconView = view.getIconView();
            if (iconView != null) {
                iconView.setVisibility(8);
            }
        } else {
            View iconView2 = view.getIconView();
            ImageView imageView = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
            if (imageView != null) {
                NativeAd.Image icon = ad.getIcon();
                // getIcon is read again here, and a null result sets no drawable instead of
                // failing.
                imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
            }
            View iconView3 = view.getIconView();
            if (iconView3 != null) {
                iconView3.setVisibility(View.VISIBLE);
            }
        }
        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // fully prepared view.
        view.setNativeAd(ad);
    }
}
