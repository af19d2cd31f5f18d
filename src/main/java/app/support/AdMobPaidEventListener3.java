/*
 * Handles a paid-ad event for an AdMob banner by converting the micro-unit value to a currency
 * amount and reporting it three ways. It goes to AdsTracker with the ad id and mediation adapter,
 * to Adjust as ad revenue, and to AdsTracker again as raw micros.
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

public final class AdMobPaidEventListener3 implements OnPaidEventListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    public final com.google.android.gms.ads.AdView adView;

   @Override
   public final void onPaidEvent(AdValue it) {
        AdjustAdRevenue adjustConfig = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million, so a value of 2500 micros becomes 0.0025 in the
        // event's currency.
        adjustConfig.setRevenue((double)it.getValueMicros() / (double)1000000, it.getCurrencyCode());
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        // Response info may be absent; a missing adapter name falls back to "unknown", so the
        // revenue log always gets a non-null adapter string.
        String adapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        if (adapterClassName == null) {
            adapterClassName = "unknown";
        }
      AdsTracker.INSTANCE.logAdRevenue(this.activity, AdsPlatformName.AD_MOB, (double)it.getValueMicros() / (double)1000000, it.getCurrencyCode(), this.adsDetail.getIdAds(), adapterClassName, AdsPlatformFormatName.BANNER);
       Adjust.trackAdRevenue(adjustConfig);
       AdsTracker InstanceEvent = AdsTracker.INSTANCE;
        InstanceEvent.logRevenue(it.getValueMicros(), it.getCurrencyCode());
    }

    public AdMobPaidEventListener3(Activity activity, AdsDetail adsDetail, AdView adView) {
        this.activity = activity;
        this.adsDetail = adsDetail;
        this.adView = adView;
    }
}
