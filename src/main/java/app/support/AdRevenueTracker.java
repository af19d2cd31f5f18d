/*
 * Reports each paid event from a banner ad view to two revenue sinks: the app's AdsTracker, once
 * in currency units with ad details and once in raw micros, and the Adjust SDK. The activity, ad
 * detail and view are captured at construction and read on every event, and onPaidEvent throws if
 * any of them, or the event value, is null.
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
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AdRevenueTracker implements OnPaidEventListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    public final AdView adView;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Activity activity = this.activity;
        AdsDetail adsDetail = this.adsDetail;
        BaseAdView baseAdView = this.adView;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsDetail, "$itemAds");
        Intrinsics.checkNotNullParameter(baseAdView, "$adView");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million to get currency units, e.g. 2,350,000 micros becomes
        // 2.35 in the event's currency code.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        AdsTracker adsEventTracker = AdsTracker.INSTANCE;
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String idAds = adsDetail.getIdAds();
        ResponseInfo responseInfo = baseAdView.getResponseInfo();
        // When the view has no response info, or the info names no mediation adapter, the literal
        // "unknown" is logged instead, so the tracker never receives null there.
        String mediationAdapterClassName = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        AdjustAdRevenue adjustAdRevenue2 = adjustAdRevenue;
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        // The in-app tracker is told first, then Adjust; both get the same converted amount and
        // currency.
        adsEventTracker.logAdRevenue(activity, adsPlatformName, valueMicros, currencyCode, idAds, mediationAdapterClassName, AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adjustAdRevenue2);
        long valueMicros2 = adValue.getValueMicros();
        String currencyCode2 = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // This last log takes the unconverted micros as a long, and the currency code must be
        // non-null here or the check above throws.
        adsEventTracker.logRevenue(valueMicros2, currencyCode2);
    }

    public AdRevenueTracker(Activity activity, AdsDetail adsDetail, AdView adView) {
        this.activity = activity;
        this.adsDetail = adsDetail;
        this.adView = adView;
    }
}
