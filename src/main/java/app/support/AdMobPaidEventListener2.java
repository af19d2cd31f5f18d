/*
 * Reports the revenue from one paid banner impression, using the activity, ad configuration and
 * AdView captured when the listener was built. onPaidEvent turns the micro-unit value into a
 * decimal amount and sends it on three paths. AdsTracker.logAdRevenue gets the amount, ad unit id,
 * mediation adapter name and banner format. An Adjust ad-revenue record gets the same amount.
 * AdsTracker.logRevenue then gets the raw micros.
 */
package app.support;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobPaidEventListener2 implements OnPaidEventListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    public final AdView adView;

    public AdMobPaidEventListener2(Activity activity, AdsDetail adsDetail, AdView adView2) {
        this.activity = activity;
        this.adsDetail = adsDetail;
        this.adView = adView2;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdValue adValue2 = adValue;
        Activity activity2 = this.activity;
        AdsDetail adsDetail2 = this.adsDetail;
        AdView adView2 = this.adView;
        Intrinsics.checkNotNullParameter(adsDetail2, "$adsDetail");
        Intrinsics.checkNotNullParameter(adView2, "$adView");
        // The strings passed here only label the exception thrown when a value is null; the
        // activity is never checked.
        Intrinsics.checkNotNullParameter(adValue2, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are millionths of the currency unit, so 1,250,000 micros becomes an amount of
        // 1.25.
        adjustAdRevenue.setRevenue(adValue2.getValueMicros() / 1E06, adValue2.getCurrencyCode());
        double valueMicros = adValue2.getValueMicros() / 1E06;
        String currencyCode = adValue2.getCurrencyCode();
        String idAds = adsDetail2.getIdAds();
        ResponseInfo responseInfo = adView2.getResponseInfo();
        String mediationAdapterClassName;
        // If there is no response info or no adapter name, the revenue is logged under the literal
        // "unknown" rather than null.
        if (responseInfo == null || (mediationAdapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
            mediationAdapterClassName = "unknown";
        }
        AdsTracker.INSTANCE.logAdRevenue(activity2, AdsPlatformName.AD_MOB, valueMicros, currencyCode, idAds, mediationAdapterClassName, AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adjustAdRevenue);
        long valueMicros2 = adValue2.getValueMicros();
        String currencyCode2 = adValue2.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // This call gets the undivided micros, while the earlier AdsTracker call got the converted
        // amount.
        AdsTracker.INSTANCE.logRevenue(valueMicros2, currencyCode2);
    }
}
