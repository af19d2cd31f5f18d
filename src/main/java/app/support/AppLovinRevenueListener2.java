/*
 * Reports each paid-revenue event of an AppLovin MAX app-open ad to Adjust's ad-revenue tracking
 * and to three AdsTracker logs: revenue, impression and per-platform revenue. Every amount comes
 * from MaxAd.getRevenue() and is tagged as USD.
 */
package app.support;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinRevenueListener2 implements MaxAdRevenueListener {
    public final AppOpenMaxManager manager;
    public final String adsId;

    public AppLovinRevenueListener2(AppOpenMaxManager manager, String adsId) {
        this.manager = manager;
        this.adsId = adsId;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AppOpenMaxManager manager = this.manager;
        String adsId = this.adsId;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(adsId, "$adsId");
        // The source string names the mediation SDK to Adjust. Network, unit and placement are
        // copied from the MaxAd as they are.
        AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
        revenue.setRevenue(maxAd.getRevenue(), "USD");
        revenue.setAdRevenueNetwork(maxAd.getNetworkName());
        revenue.setAdRevenueUnit(maxAd.getAdUnitId());
        revenue.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(revenue);
        AdsTracker tracker = AdsTracker.INSTANCE;
        tracker.logRevenue(maxAd.getRevenue(), "USD");
        // contextRef is weak, so this Context is null once the referenced object has been
        // collected. It is passed to AdsTracker without a check.
        Context context = manager.contextRef.get();
        String adUnitId = maxAd.getAdUnitId();
        // These Kotlin checks throw NullPointerException if the MaxAd gives a null unit id, format
        // label or network name, which stops the impression and platform logging below.
        Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
        String label = maxAd.getFormat().getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
        String networkName = maxAd.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
        tracker.logAdImpression(context, "appLovin", adUnitId, label, networkName, maxAd.getRevenue());
        Context platformContext = manager.contextRef.get();
        AdsPlatformName platformName = AdsPlatformName.AD_MAX;
        double platformRevenue = maxAd.getRevenue();
        String platformNetwork = maxAd.getNetworkName();
        // A null network name is sent as "unknown". This listener serves app-open ads, so platform
        // revenue is tagged with the OPEN_AD format.
        tracker.logAdRevenue(platformContext, platformName, platformRevenue, "USD", adsId,
                platformNetwork == null ? "unknown" : platformNetwork, AdsPlatformFormatName.OPEN_AD);
    }
}
