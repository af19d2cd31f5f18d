/*
 * Reports the revenue of one paid Ad Manager banner event to Adjust and to the AdsTracker
 * singleton. The context, ad id and view are captured at construction and read on each callback.
 * The view supplies the mediation adapter name at the moment of the event. AdsTracker is called
 * twice: once with the per-ad record in currency units, and once with the raw micros and currency
 * code.
 */
package app.support;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import kotlin.jvm.internal.Intrinsics;

public final class AdManagerPaidEventListener implements OnPaidEventListener {

    public final AdManagerAdView adManagerAdView;
    public final String idAds;
    public final Context context;


    public AdManagerPaidEventListener(Context context, String idAds, AdManagerAdView adManagerAdView) {
        this.context = context;
        this.idAds = idAds;
        this.adManagerAdView = adManagerAdView;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        Context context = this.context;
        String idAds = this.idAds;
        BaseAdView adManagerAdView = this.adManagerAdView;
        // These checks throw before anything is tracked if a captured field or the event value is
        // null, so a partial report never goes out.
        Intrinsics.checkNotNullParameter(context, "$activity");
        Intrinsics.checkNotNullParameter(idAds, "$idAds");
        Intrinsics.checkNotNullParameter(adManagerAdView, "$adManagerAdView");
        Intrinsics.checkNotNullParameter(value, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Ad values arrive in micro units, so dividing by one million gives the currency amount;
        // for example, 1,250,000 micros becomes 1.25.
        adjustAdRevenue.setRevenue(((double) value.getValueMicros()) / 1000000.0d, value.getCurrencyCode());
        AdsTracker tracker = AdsTracker.INSTANCE;
        AdsPlatformName platform = AdsPlatformName.AD_MANAGER;
        double amount = ((double) value.getValueMicros()) / 1000000.0d;
        String currencyCode = value.getCurrencyCode();
        ResponseInfo responseInfo = adManagerAdView.getResponseInfo();
        // Response info can be absent, and so can the adapter class name; either case falls back
        // to the label "unknown".
        String adapterName = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        if (adapterName == null) {
            adapterName = "unknown";
        }
        // The tracker gets the per-ad record before Adjust is called, and the raw revenue log
        // comes last.
        tracker.logAdRevenue(context, platform, amount, currencyCode, idAds, adapterName, AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adjustAdRevenue);
        long valueMicros = value.getValueMicros();
        String currencyCode2 = value.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // This call receives the undivided micros, unlike logAdRevenue above, which gets the
        // scaled amount.
        tracker.logRevenue(valueMicros, currencyCode2);
    }
}
