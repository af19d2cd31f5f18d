/*
 * Reports each paid event from an AdMob banner in three ways. It builds an Adjust revenue record
 * and sends it through Adjust. It passes the amount, currency, ad ID and mediation adapter name to
 * AdsTracker. It then logs the raw micros once more. The activity, ad detail and banner view are
 * fixed at construction and read again on every event.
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

public final class AdMobPaidEventListener implements OnPaidEventListener {
    public final Activity activity;
    public final AdsDetail adsDetail;
    public final AdView adView;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(this.adsDetail, "$itemAds");
        Intrinsics.checkNotNullParameter(this.adView, "$adView");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million to get currency units, so 2,500,000 micros becomes
        // 2.5.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        Activity activity = this.activity;
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String idAds = this.adsDetail.getIdAds();
        ResponseInfo responseInfo = this.adView.getResponseInfo();
        // The response info can be absent, so the adapter name falls back to "unknown" instead of
        // passing null on.
        String mediationAdapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        String str = mediationAdapterClassName;
        // The format argument is the BANNER constant on every call.
        adsTracker.logAdRevenue(activity, adsPlatformName, valueMicros, currencyCode, idAds, str, AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adjustAdRevenue);
        long micros = adValue.getValueMicros();
        String currencyCode1 = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode1, "it.currencyCode");
        // Unlike the two revenue calls above, this one gets the undivided micro value.
        adsTracker.logRevenue(micros, currencyCode1);
    }

    public AdMobPaidEventListener(Activity activity, AdsDetail adsDetail, AdView adView) {
        this.activity = activity;
        this.adsDetail = adsDetail;
        this.adView = adView;
    }
}
