/*
 * Reports the revenue of a paid event for a native ad. The Adjust revenue record and the raw
 * micros log are always sent. The detailed AdsTracker entry, tagged as an Ad Manager native ad
 * with its mediation adapter, is sent only when the ad unit id is not blank. That entry takes its
 * context from the ad view.
 */
package app.support;

import android.content.Context;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NativeAdPaidEventListener implements OnPaidEventListener {
    public final String adUnitId;
    public final NativeAdView adView;
    public final NativeAd nativeAd;

    public NativeAdPaidEventListener(String str, NativeAdView nativeAdView, NativeAd nativeAd) {
        this.adUnitId = str;
        this.adView = nativeAdView;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String str = this.adUnitId;
        FrameLayout frameLayout = this.adView;
        NativeAd nativeAd = this.nativeAd;
        // Null checks on the captured fields and the event come first, so a null throws before
        // anything is reported.
        Intrinsics.checkNotNullParameter(str, "$adUnitId");
        Intrinsics.checkNotNullParameter(frameLayout, "$adView");
        Intrinsics.checkNotNullParameter(nativeAd, "$nativeAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros to currency units: 1500000 micros becomes 1.5.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        // A blank or whitespace-only unit id skips only this detailed entry, not the Adjust and
        // micros reports below.
        if (!StringsKt.isBlank(str)) {
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            Context context = frameLayout.getContext();
            AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
            double valueMicros = (double) adValue.getValueMicros();
            double d2 = valueMicros / 1000000.0d;
            String currencyCode = adValue.getCurrencyCode();
            ResponseInfo responseInfo = nativeAd.getResponseInfo();
            // The adapter name comes from the native ad's response info, not from the view, and
            // defaults to "unknown".
            String mediationAdapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
            if (mediationAdapterClassName == null) {
                mediationAdapterClassName = "unknown";
            }
            adsTracker.logAdRevenue(context, adsPlatformName, d2, currencyCode, str, mediationAdapterClassName, AdsPlatformFormatName.NATIVE);
        }
        Adjust.trackAdRevenue(adjustAdRevenue);
        long micros = adValue.getValueMicros();
        String currencyCode2 = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // Logs the raw micros value without conversion.
        AdsTracker.INSTANCE.logRevenue(micros, currencyCode2);
    }
}
