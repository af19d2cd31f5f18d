/*
 * Reports the revenue of a paid event from an AdMob banner view. The revenue goes to three places:
 * a detailed AdsTracker entry with platform, banner format and mediation adapter, Adjust ad
 * revenue tracking, and AdsTracker's raw micros log. The context, ads id and view are captured
 * when the listener is built.
 */
package app.support;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPaidEventListener implements OnPaidEventListener {
    public final AdView adView;
    public final Context context;
    public final String idAds;

    public BannerPaidEventListener(Context context, String str, AdView adView) {
        this.context = context;
        this.idAds = str;
        this.adView = adView;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Context context = this.context;
        final String str = this.idAds;
        final AdView adView = this.adView;
        // Kotlin null checks on the captured values and the event; a null throws before any
        // revenue is reported.
        Intrinsics.checkNotNullParameter(context, "$activity");
        Intrinsics.checkNotNullParameter(str, "$idAds");
        Intrinsics.checkNotNullParameter(adView, "$adView");
        Intrinsics.checkNotNullParameter(adValue, "it");
        final AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdValue gives micros, so dividing by one million gives currency units. Example: 2500
        // micros becomes 0.0025.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode());
        AdsTracker adsTracker = AdsTracker.INSTANCE;
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double valueMicros = adValue.getValueMicros();
        double d = 1000000;
        double d2 = valueMicros / d;
        String currencyCode = adValue.getCurrencyCode();
        ResponseInfo responseInfo = adView.getResponseInfo();
        // The adapter name is read from the view's response info. It becomes "unknown" when either
        // the info or the name is null.
        String mediationAdapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        adsTracker.logAdRevenue(context, adsPlatformName, d2, currencyCode, str, mediationAdapterClassName, AdsPlatformFormatName.BANNER);
        Adjust.trackAdRevenue(adjustAdRevenue);
        long micros = adValue.getValueMicros();
        String currencyCode2 = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode2, "it.currencyCode");
        // The unconverted micros value is logged on its own, after the Adjust call.
        adsTracker.logRevenue(micros, currencyCode2);
    }
}
