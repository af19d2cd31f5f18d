/*
 * Reports each paid event of an Ad Manager interstitial to revenue tracking. The micro-unit value
 * is converted to a currency amount. That amount goes to AdsTracker.logAdRevenue, together with
 * the ad unit and mediation adapter, and to Adjust. The raw micros then go separately to
 * AdsTracker.logRevenue.
 */
package app.support;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final Context context;
    public final AdManagerInterstitialAd interstitialAd;

    @Override
    public final void onPaidEvent(AdValue it) {
        Context context = this.context;
        InterstitialAd interstitialAd = this.interstitialAd;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(it, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Divides micros by one million; for example, 1,250,000 micros becomes 1.25 in the
        // reported currency.
        adjustAdRevenue.setRevenue((double)it.getValueMicros() / (double)1000000.0F, it.getCurrencyCode());
        double revenue = (double)it.getValueMicros() / (double)1000000.0F;
        String currencyCode = it.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A missing mediation adapter class name is reported as "unknown", so the logged adapter
        // value is never null.
        AdsTracker.INSTANCE.logAdRevenue(context, AdsPlatformName.AD_MANAGER, revenue, currencyCode, adUnitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL);
        Adjust.trackAdRevenue(adjustAdRevenue);
        long valueMicros = it.getValueMicros();
        String paidCurrencyCode = it.getCurrencyCode();
        // The currency code must be non-null here; a null value fails this check before logRevenue
        // runs.
        Intrinsics.checkNotNullExpressionValue(paidCurrencyCode, "it.currencyCode");
        AdsTracker.INSTANCE.logRevenue(valueMicros, paidCurrencyCode);
    }

    public InterstitialPaidListener(Context context, AdManagerInterstitialAd interstitialAd) {
        this.context = context;
        this.interstitialAd = interstitialAd;
    }
}
