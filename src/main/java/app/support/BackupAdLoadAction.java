/*
 * Success action for the backup AdMob banner: it tracks the load under the backup ad id name and
 * stores the AdView in the banner loader.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the backup banner has loaded: keeps it in the loader at priority 0.
 */
public final class BackupAdLoadAction extends Lambda implements Function0 {
    public final Activity activity;
    public final BannerAdsLoader2 loader;
    public final BackUpAdsDto backupAds;
    public final AdView adView;

    public BackupAdLoadAction(Activity activity, BannerAdsLoader2 loader, BackUpAdsDto backupAds, AdView adView) {
        super(0);
        this.activity = activity;
        this.loader = loader;
        this.backupAds = backupAds;
        this.adView = adView;
    }

    @Override
    public Object invoke() {
        // Tracked as the callback event "ads_banner_callback" with "backup_ads_banner" as the ad
        // id, which sets it apart from config banners that use "ads_banner".
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), "backup_ads_banner");
        // The item is keyed by the backup's own id, untrimmed, and given priority 0 rather than a
        // config priority.
        this.loader.addItem(new BaseLoadedAdsDto<>(this.backupAds.getIdAds(), true, this.adView, 0));
        return Unit.INSTANCE;
    }
}
