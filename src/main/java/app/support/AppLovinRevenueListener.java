/*
 * Reports each paid ad revenue event from the AppLovin MAX SDK to Adjust and to the app's
 * AdsTracker. onAdRevenuePaid hands the ad to handleRevenuePaid. That method sends an
 * AdjustAdRevenue built from the ad's revenue, network, unit and placement, then logs revenue, an
 * impression and a detailed revenue record through AdsTracker.INSTANCE. The last two logs use the
 * activity and AdsDetail captured at construction.
 */
package app.support;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinRevenueListener implements MaxAdRevenueListener {
    public final Activity activity;
    public final AdsDetail adsDetail;

    final void handleRevenuePaid(MaxAd ad) {
        Activity activity = this.activity;
        AdsDetail adsDetail = this.adsDetail;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adsDetail, "$adsDetail");
        // The string names the revenue source for Adjust, and the amount is always reported in
        // USD, whatever currency MAX uses.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adRevenue);
        AdsTracker tracker = AdsTracker.INSTANCE;
        tracker.logRevenue(ad.getRevenue(), "USD");
        String adUnitId = ad.getAdUnitId();
        // Adjust tracking and logRevenue have already run before these null checks, so a null unit
        // id, format label or network name throws and stops only the impression and detailed
        // revenue logs.
        Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
        String label = ad.getFormat().getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
        String networkName = ad.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
        tracker.logAdImpression(activity, "appLovin", adUnitId, label, networkName, ad.getRevenue());
        AdsPlatformName platformName = AdsPlatformName.AD_MAX;
        double revenue = ad.getRevenue();
        String idAds = adsDetail.getIdAds();
        String networkName1 = ad.getNetworkName();
        // Unlike the impression log above, a null network name is tolerated here and replaced by
        // "unknown".
        String networkLabel = networkName1 != null ? networkName1 : "unknown";
        // The ad id comes from the configured AdsDetail, not from the MAX unit, and the format is
        // always reported as BANNER regardless of ad.getFormat().
        tracker.logAdRevenue(activity, platformName, revenue, "USD", idAds, networkLabel, AdsPlatformFormatName.BANNER);
    }

    public AppLovinRevenueListener(Activity activity, AdsDetail adsDetail) {
        this.activity = activity;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        handleRevenuePaid(ad);
    }
}
