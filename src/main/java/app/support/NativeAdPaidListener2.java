/*
 * Handles a paid event for an AdMob native ad by reporting the same revenue three ways. It sends
 * an Adjust ad-revenue event with source admob_sdk. It calls AdsTracker.logAdRevenue with the
 * platform, ad unit, mediation adapter name and NATIVE format, and AdsTracker.logRevenue with the
 * raw micros. The ad unit id and the native ad are fixed at construction, and the full-screen view
 * only supplies a Context.
 */
package app.support;

import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdmobFullScreenView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPaidListener2 implements OnPaidEventListener {
    /**
     * Used only for its Context when logging revenue; it is assigned to a FrameLayout local, so it
     * is a FrameLayout subtype.
     */
    public final NativeAdmobFullScreenView fullScreenView;
    public final String adUnitId;
    /**
     * Source of the ResponseInfo that names the mediation adapter.
     */
    public final NativeAd nativeAd;

    @Override
    public final void onPaidEvent(AdValue value) {
        FrameLayout fullScreenView = this.fullScreenView;
        String adUnitId = this.adUnitId;
        NativeAd nativeAd = this.nativeAd;
        Intrinsics.checkNotNullParameter(fullScreenView, "this$0");
        Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
        Intrinsics.checkNotNullParameter(nativeAd, "$nativeAd");
        Intrinsics.checkNotNullParameter(value, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdMob reports micros, so the value is divided by one million: 1,500,000 micros becomes
        // 1.5 in the reported currency.
        adjustAdRevenue.setRevenue(((double) value.getValueMicros()) / 1000000.0d, value.getCurrencyCode());
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        String mediationAdapterClassName;
        // A missing response info or adapter name is reported as unknown instead of null.
        if (responseInfo == null || (mediationAdapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
            mediationAdapterClassName = "unknown";
        }
        AdsTracker.INSTANCE.logAdRevenue(fullScreenView.getContext(), AdsPlatformName.AD_MOB, ((double) value.getValueMicros()) / 1000000.0d, value.getCurrencyCode(), adUnitId, mediationAdapterClassName, AdsPlatformFormatName.NATIVE);
        Adjust.trackAdRevenue(adjustAdRevenue);


        long valueMicros = ((long) value.getValueMicros());
        String currencyCode = value.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");

        // This report gets the unconverted micros value, unlike the two revenue calls above, which
        // use the divided amount.
        AdsTracker.INSTANCE.logRevenue(valueMicros, currencyCode);
    }

    public NativeAdPaidListener2(NativeAdmobFullScreenView nativeAdmobFullScreenView, String adUnitId, NativeAd nativeAd) {
        this.fullScreenView = nativeAdmobFullScreenView;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }
}
