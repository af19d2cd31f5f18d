/*
 * Reports each paid event of an Ad Manager banner to two places. Adjust receives an ad-revenue
 * record with source "admob_sdk". AdsTracker receives both a detailed revenue entry tagged with
 * the BANNER format and a plain micros entry. The activity, ad detail and banner view are fixed at
 * construction.
 */
package app.support;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdManagerBannerPaidListener implements OnPaidEventListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    public final AdManagerAdView adManagerAdView;

    public AdManagerBannerPaidListener(Activity activity, AdsDetail adsDetail, AdManagerAdView adManagerAdView) {
        this.activity = activity;
        this.adsDetail = adsDetail;
        this.adManagerAdView = adManagerAdView;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        // These checks throw if any captured field, or the AdValue itself, is null, and they run
        // before any revenue is recorded.
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Intrinsics.checkNotNullParameter(this.adsDetail, "$adsDetail");
        Intrinsics.checkNotNullParameter(this.adManagerAdView, "$adManagerAdView");
        Intrinsics.checkNotNullParameter(it, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdValue reports micros, so dividing by 1,000,000 gives currency units. For example,
        // 2,500 micros becomes 0.0025.
        adjustAdRevenue.setRevenue(it.getValueMicros() / 1000000.0d, it.getCurrencyCode());
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = it.getValueMicros() / 1000000.0d;
        String currencyCode = it.getCurrencyCode();
        String idAds = this.adsDetail.getIdAds();
        ResponseInfo responseInfo = this.adManagerAdView.getResponseInfo();
        String mediationAdapterClassName;
        // Both a missing response info and a missing adapter class name fall back to the literal
        // "unknown".
        if (responseInfo == null || (mediationAdapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
            mediationAdapterClassName = "unknown";
        }
        adsTracker.logAdRevenue(this.activity, adsPlatformName, valueMicros, currencyCode, idAds, mediationAdapterClassName, AdsPlatformFormatName.BANNER);
        // Adjust is sent the record only after AdsTracker has logged the detailed entry.
        Adjust.trackAdRevenue(adjustAdRevenue);
        // logRevenue receives the original micros as a long, not the divided amount that
        // logAdRevenue got.
        long valueMicros2 = it.getValueMicros();
        String currencyCode2 = it.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        adsTracker.logRevenue(valueMicros2, currencyCode2);
    }
}
