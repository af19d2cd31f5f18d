/*
 * Each load replaces the ad kept in nativeAdHolder, a reference shared with whoever created this
 * listener, with the new ad. It then binds that ad into a newly inflated
 * layout_native_banner_admob view and puts the view in the container.
 */
package app.support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The Ad Manager twin of NativeBannerAdListener: keeps the new native banner, binds it into a
 * native-banner view and shows that view alone in the container.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ObjectRef<NativeAd> nativeAdHolder;
    public final NativeAdBinder binder;
    public final Activity activity;
    public final String adId;
    public final ViewGroup container;

    public NativeAdLoadedListener(ObjectRef<NativeAd> nativeAdHolder, NativeAdBinder binder, Activity activity, String adId, ViewGroup container) {
        this.nativeAdHolder = nativeAdHolder;
        this.binder = binder;
        this.activity = activity;
        this.adId = adId;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            // The previous ad is destroyed before it is replaced, so only the latest ad stays
            // alive.
            NativeAd previous = nativeAdHolder.element;
            if (previous != null) {
                previous.destroy();
            }
            nativeAdHolder.element = nativeAd;
            binder.nativeAd = nativeAd;
            // The view is inflated with no parent, so it gets the container's default layout
            // params when it is added.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.layout_native_banner_admob, null, false);
            binder.bindAd(nativeAd, adView, adId);
            // Clearing the container first leaves the new ad view as its only child.
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
