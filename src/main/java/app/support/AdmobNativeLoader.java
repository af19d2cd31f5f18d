/*
 * Renders a freshly loaded AdMob native ad inside a parent view. On each load it destroys the ad
 * in nativeAdHolder and stores the new one there. It then inflates a layout chosen by the layout
 * type's ordinal and publishes the view through adViewHolder. Next it binds the headline, body,
 * call-to-action, icon and media views and attaches a paid-event listener carrying the ad ID.
 * Last, it swaps the view into the parent's native_ads frame. Both ObjectRef holders come from the
 * caller and are written here, so whoever keeps them sees the current ad and view.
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

public final class AdmobNativeLoader implements NativeAd.OnNativeAdLoadedListener {
   /**
    * Holds the NativeAd now shown. Each new load destroys the previous ad before replacing it.
    */
   public final ObjectRef nativeAdHolder;
   public final NativeAdLoader owner;
   /**
    * Receives the inflated NativeAdView, or null when the chosen layout does not inflate to one.
    */
   public final ObjectRef adViewHolder;
   /**
    * Its ordinal picks the layout resource in onNativeAdLoaded.
    */
   public final AdsLayoutType layoutType;
   public final Activity activity;
   /**
    * Ad unit ID, passed on to the paid-event listener.
    */
   public final String adsId;
   public final ViewGroup parentView;

   public AdmobNativeLoader(ObjectRef nativeAdHolder, NativeAdLoader nativeAdLoader,
         ObjectRef adViewHolder, AdsLayoutType layoutType, Activity activity, String str,
         ViewGroup parentView) {
      this.nativeAdHolder = nativeAdHolder;
      this.owner = nativeAdLoader;
      this.adViewHolder = adViewHolder;
      this.layoutType = layoutType;
      this.activity = activity;
      this.adsId = str;
      this.parentView = parentView;
   }

   @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
   public final void onNativeAdLoaded(NativeAd nativeAd) {
      ObjectRef mutableRef = this.nativeAdHolder;
      NativeAdLoader this$0 = this.owner;
      ObjectRef adViewHolder = this.adViewHolder;
      AdsLayoutType adsLayoutType = this.layoutType;
      Activity activity = this.activity;
      String str = this.adsId;
      ViewGroup parentView = this.parentView;
      // Kotlin null checks on every captured value and on the loaded ad. Any null throws before
      // the old ad is touched.
      Intrinsics.checkNotNullParameter(mutableRef, "$mNativeAd");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
      Intrinsics.checkNotNullParameter(adsLayoutType, "$layoutType");
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(str, "$adsID");
      Intrinsics.checkNotNullParameter(parentView, "$parentView");
      Intrinsics.checkNotNullParameter(nativeAd, "unifiedNativeAd");
      NativeAd admobNativeAd = (NativeAd) mutableRef.element;
      // The previous ad is destroyed before the holder is overwritten, so only the newest ad stays
      // live.
      if (admobNativeAd != null) {
         admobNativeAd.destroy();
      }
      Intrinsics.checkNotNullParameter("Native Ad Manager initAdManager", "message");
      mutableRef.element = nativeAd;
      NativeAdView mNativeAdView;
      // Ordinal 0 uses the standard layout, 3 the full-screen layout and 4 the mini layout.
      // Ordinals 1 and 2, and any other ordinal, fall to the rounded layout, so ordinal 2 inflates
      // layout_native_admob_round.
      switch (adsLayoutType.ordinal()) {
         case 0:
            View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob, null, false);
            // A root that is not a NativeAdView becomes null, which later ends the method without
            // binding anything.
            if (!(inflate instanceof NativeAdView)) {
               inflate = null;
            }
            mNativeAdView = (NativeAdView) inflate;
            break;
         case 1:
         case 2:
         default:
            View inflate2 = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob_round, null, false);
            if (!(inflate2 instanceof NativeAdView)) {
               inflate2 = null;
            }
            mNativeAdView = (NativeAdView) inflate2;
            break;
         case 3:
            View inflate3 = LayoutInflater.from(activity).inflate(R.layout.ad_mob_native_full_screen, null, false);
            if (!(inflate3 instanceof NativeAdView)) {
               inflate3 = null;
            }
            mNativeAdView = (NativeAdView) inflate3;
            break;
         case 4:
            View inflate4 = LayoutInflater.from(activity).inflate(R.layout.layout_native_admob_mini, null, false);
            if (!(inflate4 instanceof NativeAdView)) {
               inflate4 = null;
            }
            mNativeAdView = (NativeAdView) inflate4;
            break;
      }
      // The holder is set even when the view is null, so a failed inflation clears any earlier
      // view. In that case the new ad stays stored but is never bound or added to the parent.
      adViewHolder.element = mNativeAdView;
      if (mNativeAdView == null) {
         return;
      }
      // Revenue events for this ad are reported together with the ad ID and this view.
      nativeAd.setOnPaidEventListener(new NativeAdPaidEventListener(str, mNativeAdView, nativeAd));
      View findViewById = mNativeAdView.findViewById(R.id.admobNative_media);
      // admobNative_media is cast to MediaView. The other asset views are registered as plain
      // Views.
      mNativeAdView.setMediaView((MediaView) findViewById);
      mNativeAdView.setHeadlineView(mNativeAdView.findViewById(R.id.admobNative_headline));
      mNativeAdView.setBodyView(mNativeAdView.findViewById(R.id.admobNative_body));
      mNativeAdView.setCallToActionView(mNativeAdView.findViewById(R.id.admobNative_call_to_action));
      mNativeAdView.setIconView(mNativeAdView.findViewById(R.id.admobNative_app_icon));
      View headlineView = mNativeAdView.getHeadlineView();
      // A registered view is filled only when it is the expected widget type. Any other view is
      // left as inflated.
      TextView textView = headlineView instanceof TextView ? (TextView) headlineView : null;
      if (textView != null) {
         textView.setText(nativeAd.getHeadline());
      }
      // Each optional asset follows the same rule. A null value hides its view (8, GONE).
      // Otherwise the view is shown (0, VISIBLE) and filled.
      if (nativeAd.getBody() == null) {
         View bodyView = mNativeAdView.getBodyView();
         if (bodyView != null) {
            bodyView.setVisibility(8);
         }
      } else {
         View bodyView2 = mNativeAdView.getBodyView();
         if (bodyView2 != null) {
            bodyView2.setVisibility(0);
         }
         View bodyView3 = mNativeAdView.getBodyView();
         TextView textView2 = bodyView3 instanceof TextView ? (TextView) bodyView3 : null;
         if (textView2 != null) {
            textView2.setText(nativeAd.getBody());
         }
      }
      if (nativeAd.getCallToAction() == null) {
         View callToActionView = mNativeAdView.getCallToActionView();
         if (callToActionView != null) {
            callToActionView.setVisibility(8);
         }
      } else {
         View callToActionView2 = mNativeAdView.getCallToActionView();
         if (callToActionView2 != null) {
            callToActionView2.setVisibility(0);
         }
         View callToActionView3 = mNativeAdView.getCallToActionView();
         TextView textView3 = callToActionView3 instanceof TextView ? (TextView) callToActionView3 : null;
         if (textView3 != null) {
            textView3.setText(nativeAd.getCallToAction());
         }
      }
      if (nativeAd.getIcon() == null) {
         View iconView = mNativeAdView.getIconView();
         if (iconView != null) {
            iconView.setVisibility(8);
         }
      } else {
         View iconView2 = mNativeAdView.getIconView();
         ImageView imageView = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
         if (imageView != null) {
            NativeAd.Image iconAdmob = nativeAd.getIcon();
            imageView.setImageDrawable(iconAdmob != null ? iconAdmob.getDrawable() : null);
         }
         View iconView3 = mNativeAdView.getIconView();
         if (iconView3 != null) {
            iconView3.setVisibility(0);
         }
      }
      // The ad is attached only after every asset view has been registered and filled.
      mNativeAdView.setNativeAd(nativeAd);
      if (mNativeAdView.getCallToActionView() != null) {
         // When there is a call-to-action view, it also serves as the click-confirming view.
         mNativeAdView.setClickConfirmingView(mNativeAdView.getCallToActionView());
      }
      MediaContent mediaContent = nativeAd.getMediaContent();
      VideoController videoController = mediaContent != null ? mediaContent.getVideoController() : null;
      // Video lifecycle events go to a no-op callback, and only when the media actually has video.
      if (videoController != null && videoController.hasVideoContent()) {
         videoController.setVideoLifecycleCallbacks(new NoOpVideoLifecycleCallbacks());
      }
      // The parent must contain a FrameLayout with id native_ads. It is emptied first, so this ad
      // view is its only child.
      FrameLayout frameLayout = (FrameLayout) parentView.findViewById(R.id.native_ads);
      frameLayout.removeAllViews();
      frameLayout.addView((View) adViewHolder.element);
   }
}
