/*
 * Handles full-screen ad events by resetting the shared ConfigAds state when an ad closes or fails
 * to show. Load, loaded and shown events do nothing. A close or a show failure goes through
 * resetAfterAd. It picks the ad details for the screen and, when ads are enabled, requests the
 * next full ad for that screen. It then stamps the show and load times. Last, it runs and clears
 * the pending delay action, complete action and fail action, in that order.
 */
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

public final class BackupInterstitialListener implements AdsListener {
    public final ConfigAds adsConfig;
    public final Activity activity;

    @Override
    public void onLoadFailed(String param, String typeAds, String trackingScreen) {
    }

    @Override
    public void onLoaded(String param, String typeAds, String trackingScreen) {
    }

    @Override
    public void onShowFailed(String param, String typeAds, String trackingScreen) {
        resetAfterAd(param);
    }

    @Override
    public void onClosed(String param, String typeAds, String trackingScreen) {
        resetAfterAd(param);
    }

    /**
     * The screen argument is the listener's param. It is matched against each promo entry's screen
     * name, and the screen used for reloading falls back to the argument when no entry matches.
     */
    public final void resetAfterAd(String screen) {
        FullAdsDto adsDataList;
        FullAdsDetails adsData = null;
        adsDataList = adsConfig.promoDto;
        // A null promo DTO or a null details list leaves adsData null, so the reload uses the raw
        // screen argument.
        if (adsDataList != null) {
            Iterable dataList = adsDataList.getFullAdsDetails();
            if (dataList != null) {
                Iterator iterator = dataList.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    FullAdsDetails data = (FullAdsDetails) element;
                    // The first matching entry wins. Objects.equals lets a null screen match an
                    // entry whose name is null.
                    if (Objects.equals(data.getScreenName(), screen)) {
                        adsData = data;
                        break;
                    }
                }

            }
        }

        if (adsConfig.shouldShowAd) {
            String screenName;
            if (adsData == null || (screenName = adsData.getScreenName()) == null) {
                screenName = screen;
            }
            // The mask 28 leaves the last three arguments at their defaults.
            this.adsConfig.loadFullAds(this.activity, screenName, com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, screenName, true);
        }

        // Both timestamps are set to the same instant, so the load time equals the show time after
        // a reset.
        this.adsConfig.lastShowFullAdsTime = System.currentTimeMillis();
        this.adsConfig.mLastLoadAdsTime = this.adsConfig.lastShowFullAdsTime;
        CommonAdsAction fullAdsAction = this.adsConfig.mFullAdsDelayAction;
        if (fullAdsAction != null) {
            Function0<Unit> action = fullAdsAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        this.adsConfig.mFullAdsDelayAction = null;
        // The showing flag is cleared only after the delay action has run.
        this.adsConfig.setFullAdsShowing(false);
        CommonAdsAction backupAction = this.adsConfig.completeAction;
        if (backupAction != null) {
            Function0<Unit> action = backupAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        // Each action is cleared after it runs, so a second close or failure event does not run it
        // again.
        this.adsConfig.completeAction = null;
        CommonAdsAction extraAction = this.adsConfig.failAction;
        if (extraAction != null) {
            Function0<Unit> action = extraAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        this.adsConfig.failAction = null;
    }

    @Override
    public void onShown(String param, String typeAds, String trackingScreen) {
    }

    public BackupInterstitialListener(ConfigAds adsConfig, Activity activity) {
        this.adsConfig = adsConfig;
        this.activity = activity;
    }
}
