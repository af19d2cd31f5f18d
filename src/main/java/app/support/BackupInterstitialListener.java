package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Listener for full-screen ads: when an ad is dismissed or fails and reloads, it resets the shared
 * ad state and runs any pending actions.
 */
public final class BackupInterstitialListener implements AdsListener {
    public final ConfigAds adsConfig;
    public final Activity activity;

    @Override
    public void onAdFailed(String param, String typeAds, String trackingScreen) {
    }

    @Override
    public void onAdLoaded(String param, String typeAds, String trackingScreen) {
    }

    @Override
    public void onAdFailedAndReload(String param, String typeAds, String trackingScreen) {
        resetAfterAd(param);
    }

    @Override
    public void onAdDismissed(String param, String typeAds, String trackingScreen) {
        resetAfterAd(param);
    }

    /**
     * Uses the first FullAdsDetails whose screen name equals screen. Objects.equals means a null
     * screen matches an entry with a null name.
     */
    public final void resetAfterAd(String screen) {
        FullAdsDto adsDataList;
        FullAdsDetails adsData = null;
        adsDataList = adsConfig.fullAdsDto;
        if (adsDataList != null) {
            Iterable dataList = adsDataList.getFullAdsDetails();
            if (dataList != null) {
                Iterator iterator = dataList.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    FullAdsDetails data = (FullAdsDetails) element;
                    if (Objects.equals(data.getScreenName(), screen)) {
                        adsData = data;
                        break;
                    }
                }

            }
        }

        if (adsConfig.reloadFullAdsEnabled) {
            String screenName;
            // Falls back to the passed screen when no entry matched or the matched entry has no
            // name.
            if (adsData == null || (screenName = adsData.getScreenName()) == null) {
                screenName = screen;
            }
            // The mask 28 leaves the last three arguments at their defaults.
            ConfigAds.loadFullAds(this.adsConfig, this.activity, screenName, null, null, false, 28);
        }

        // Both timestamps get the same instant, so the full-ad and general ad intervals count from
        // one point.
        this.adsConfig.lastFullAdsTime = System.currentTimeMillis();
        this.adsConfig.lastAdsTime = this.adsConfig.lastFullAdsTime;
        // Each action slot runs its action and is then cleared. A callback that stores a new
        // action in its own slot has it overwritten with null.
        CommonAdsAction fullAdsAction = this.adsConfig.fullAdsAction;
        if (fullAdsAction != null) {
            Function0<Unit> action = fullAdsAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        this.adsConfig.fullAdsAction = null;
        // The showing flag is cleared before the backup and extra actions run, so they see no full
        // ad on screen.
        this.adsConfig.setShowingFullAds(false);
        CommonAdsAction backupAction = this.adsConfig.fullAdsBackupAction;
        if (backupAction != null) {
            Function0<Unit> action = backupAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        this.adsConfig.fullAdsBackupAction = null;
        CommonAdsAction extraAction = this.adsConfig.fullAdsExtraAction;
        if (extraAction != null) {
            Function0<Unit> action = extraAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        this.adsConfig.fullAdsExtraAction = null;
    }

    @Override
    public void onAdOpened(String param, String typeAds, String trackingScreen) {
    }

    public BackupInterstitialListener(ConfigAds adsConfig, Activity activity) {
        this.adsConfig = adsConfig;
        this.activity = activity;
    }
}
