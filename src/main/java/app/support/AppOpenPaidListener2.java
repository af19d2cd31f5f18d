/*
 * Reports the paid event of an AdMob app-open ad to revenue tracking. It converts the micros value
 * to currency units and passes it to Adjust through TextHelper. It logs the raw micros and
 * currency code with AdsTracker. Finally it logs a detailed record as Ad Manager open-ad revenue,
 * with the ad unit ID and the mediation adapter.
 */
package app.support;

import android.content.Context;

import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenPaidListener2 implements OnPaidEventListener {

    public final Context context;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener2(Context context, AppOpenAd appOpenAd) {
        this.context = context;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        Context context = this.context;
        AppOpenAd appOpenAd = this.appOpenAd;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter("AppOpenManager loadAdsNext OnPaidEventListener ", "message");
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by 1,000,000, so 1,500,000 micros becomes 1.5 in the ad's currency.
        TextHelper.trackAdRevenueValue(it, adRevenue, ((double)it.getValueMicros()) / 1000000, adRevenue);
        AdsTracker tracker = AdsTracker.INSTANCE;
        // logRevenue gets the undivided micros value, unlike the other two reports.
        long valueMicros = it.getValueMicros();
        String currencyCode = it.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        tracker.logRevenue(valueMicros, currencyCode);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros2 = ((double)it.getValueMicros()) / 1000000;
        String currencyCode2 = it.getCurrencyCode();
        String adUnitId = appOpenAd.getAdUnitId();
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown".
        tracker.logAdRevenue(context, adsPlatformName, valueMicros2, currencyCode2, adUnitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD);
    }
}
