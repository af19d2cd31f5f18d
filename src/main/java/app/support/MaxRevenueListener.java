/*
 * Reports one paid impression in three ways: first an Adjust ad revenue event with the source
 * applovin_max_sdk, then AdsTracker's revenue log, impression log and ad revenue log.
 */
package app.support;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;

/**
 * Reports each paid MAX interstitial impression to Adjust and to the ads analytics, in USD, with
 * the ad unit id given at load.
 */
public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final Activity activity;
    public final String adUnitId;

    public MaxRevenueListener(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
        revenue.setRevenue(maxAd.getRevenue(), "USD");
        revenue.setAdRevenueNetwork(maxAd.getNetworkName());
        revenue.setAdRevenueUnit(maxAd.getAdUnitId());
        revenue.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(revenue);
        AdsTracker.logRevenue(maxAd.getRevenue(), "USD");
        // The impression log takes the ad unit id and the format label from the ad itself. The ad
        // revenue log below instead uses the adUnitId given to the constructor and always the
        // interstitial format.
        AdsTracker.logAdImpression(activity, "appLovin", maxAd.getAdUnitId(), maxAd.getFormat().getLabel(), maxAd.getNetworkName(), maxAd.getRevenue());
        String network = maxAd.getNetworkName();
        // Only this call turns a null network name into "unknown"; the calls above pass the name
        // as it is.
        AdsTracker.logAdRevenue(activity, AdsPlatformName.AD_MAX, maxAd.getRevenue(), "USD", adUnitId,
                network == null ? "unknown" : network, AdsPlatformFormatName.INTERSTITIAL);
    }
}
