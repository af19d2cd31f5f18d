/*
 * Reports each paid event of an interstitial ad to two sinks, the app's AdsTracker and Adjust's ad
 * revenue tracking. The ad value arrives in micros and is converted to whole currency units for
 * the revenue records, while logRevenue receives the raw micros.
 */
package app.support;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdPaidEventListener2 implements OnPaidEventListener {

    public final Activity activity;
    public final InterstitialAd interstitialAd;

    public AdPaidEventListener2(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million: for example, 2500 micros becomes 0.0025 in the given
        // currency code.
        revenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        AdsTracker tracker = AdsTracker.INSTANCE;
        AdsPlatformName name = AdsPlatformName.AD_MOB;
        double revenueValue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        // The mediation adapter class name can be null, and "unknown" is logged in its place.
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        tracker.logAdRevenue(activity, name, revenueValue, currencyCode, adUnitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.INTERSTITIAL);
        Adjust.trackAdRevenue(revenue);
        // Unlike the two calls above, this one receives the unconverted micros value.
        tracker.logRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
    }
}
