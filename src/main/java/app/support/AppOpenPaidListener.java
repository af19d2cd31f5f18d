/*
 * Records revenue from an app-open ad's paid events. It passes an Adjust revenue record and the
 * amount to TextHelper.trackAdRevenueValue, logs the raw micros with AdsTracker, and then logs a
 * detailed OPEN_AD entry. That entry uses the manager's stored context and the ad's unit ID.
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

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final AppOpenAdManager manager;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener(AppOpenAdManager manager, AppOpenAd appOpenAd) {
        this.manager = manager;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        AppOpenAdManager manager = this.manager;
        AppOpenAd ad = this.appOpenAd;
        // These null checks throw before any revenue is handed on if the manager, the ad or the
        // AdValue is null.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(ad, "$p0");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter("AppOpenManager OnPaidEventListener ", "message");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // The amount is converted from micros to currency units before it is passed, so 1,200,000
        // micros becomes 1.2. The same record object is passed in two argument positions.
        TextHelper.trackAdRevenueValue(it, adjustAdRevenue, it.getValueMicros() / 1000000.0d, adjustAdRevenue);
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        long valueMicros = it.getValueMicros();
        String currencyCode = it.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        adsTracker.logRevenue(valueMicros, currencyCode);
        // The context is taken from the manager's contextRef when the event fires, not when this
        // listener is created.
        Context context = manager.contextRef.get();
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros2 = it.getValueMicros() / 1000000.0d;
        String currencyCode2 = it.getCurrencyCode();
        String adUnitId = ad.getAdUnitId();
        // Only a null adapter class name falls back to "unknown". The response info itself is used
        // directly.
        String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        adsTracker.logAdRevenue(context, adsPlatformName, valueMicros2, currencyCode2, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD);
    }
}
