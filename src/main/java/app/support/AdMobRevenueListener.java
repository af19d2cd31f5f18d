/*
 * Reports each paid event from an AdMob banner to two revenue sinks. It converts the micro-unit
 * value into a currency amount, sends it to Adjust as an ad revenue record, and logs it through
 * AdsTracker with the ad id and the mediation adapter name. The activity, ad details and banner
 * view are fixed at construction and read again on every event.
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

public final class AdMobRevenueListener implements OnPaidEventListener {
   public final Activity activity;
   public final AdsDetail adsDetail;
   public final AdView adView;

   @Override
   public final void onPaidEvent(AdValue value) {
      Activity activity = this.activity;
      AdsDetail adsDetail = this.adsDetail;
      BaseAdView adView = this.adView;
      Intrinsics.checkNotNullParameter(adView, "$adView");
      Intrinsics.checkNotNullParameter(value, "it");
      AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
      // Dividing by one million turns micros into whole currency units, so 1,500,000 micros in USD
      // becomes 1.5 USD.
      revenue.setRevenue((double)value.getValueMicros() / (double)1000000, value.getCurrencyCode());
      AdsTracker tracker = AdsTracker.INSTANCE;
      AdsPlatformName platformName = AdsPlatformName.AD_MOB;
      double revenueValue = (double)value.getValueMicros() / (double)1000000;
      String currencyCode = value.getCurrencyCode();
      String idAds = adsDetail.getIdAds();
      ResponseInfo responseInfo = adView.getResponseInfo();
      String adapterClassName;
      // If the banner has no response info yet, or the response names no mediation adapter, the
      // adapter name falls back to the literal "unknown".
      if (responseInfo == null || (adapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
         adapterClassName = "unknown";
      }

      tracker.logAdRevenue(activity, platformName, revenueValue, currencyCode, idAds, adapterClassName, AdsPlatformFormatName.BANNER);
      Adjust.trackAdRevenue(revenue);
      long valueMicros = value.getValueMicros();
      String reportCurrencyCode = value.getCurrencyCode();
      // This throws if the event carries no currency code, after the Adjust and AdsTracker revenue
      // calls above have already run.
      Intrinsics.checkNotNullExpressionValue(reportCurrencyCode, "it.currencyCode");
      // Unlike the two calls above, this one gets the raw micros value rather than the converted
      // amount.
      tracker.logRevenue(valueMicros, reportCurrencyCode);
   }

   public AdMobRevenueListener(Activity activity, AdsDetail adsDetail, AdView adView) {
      this.activity = activity;
      this.adsDetail = adsDetail;
      this.adView = adView;
   }
}
