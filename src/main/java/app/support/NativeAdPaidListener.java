/*
 * Handles a paid event for a native AdMob ad shown in a NativeAdView. It reports the revenue three
 * ways, in this order: to AdsTracker as an AD_MANAGER native event with the ad unit id and
 * mediation adapter, to Adjust under the "admob_sdk" source, and to AdsTracker again as raw
 * micros. The view, unit id and ad are captured when the listener is built.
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

public final class NativeAdPaidListener implements OnPaidEventListener
{
    public final NativeAdView adView;
    public final String adUnitId;
    public final NativeAd nativeAd;

    public NativeAdPaidListener(final NativeAdView adView, final String adUnitId, final NativeAd nativeAd) {
        this.adView = adView;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        final FrameLayout adView = this.adView;
        final String adUnitId = this.adUnitId;
        final NativeAd nativeAd = this.nativeAd;
        // Each Kotlin null check throws as soon as a captured value or the event is null, before
        // any revenue is reported.
        Intrinsics.checkNotNullParameter(adView, "$adView2");
        Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
        Intrinsics.checkNotNullParameter(nativeAd, "$nativeAd2");
        Intrinsics.checkNotNullParameter(adValue, "it");
        final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are converted to whole currency units; for example, 2500 micros becomes 0.0025.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        final AdsTracker instance = AdsTracker.INSTANCE;
        final Context context = adView.getContext();
        final AdsPlatformName ad_MANAGER = AdsPlatformName.AD_MANAGER;
        final double n = adValue.getValueMicros() / 1000000.0;
        final String currencyCode = adValue.getCurrencyCode();
        final double n2 = n;
        final String s = currencyCode;
        final ResponseInfo responseInfo = nativeAd.getResponseInfo();
        String mediationAdapterClassName;
        // Falls back to "unknown" when the ad has no response info or no mediation adapter class
        // name.
        if (responseInfo == null || (mediationAdapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
            mediationAdapterClassName = "unknown";
        }
        instance.logAdRevenue(context, ad_MANAGER, n2, s, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.NATIVE);
        Adjust.trackAdRevenue(adjustAdRevenue);
        final long valueMicros = adValue.getValueMicros();
        final String currencyCode2 = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // This call gets the unconverted micros, such as 2500, not 0.0025. It throws if the
        // currency code is null.
        instance.logRevenue(valueMicros, currencyCode2);
    }
}
