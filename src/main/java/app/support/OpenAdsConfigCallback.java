/*
 * Turns the stored open-ads configuration into one load call. invoke keeps the enabled items in
 * their given order, reads the first-ads mode, and chooses parallel, sequential or single-unit
 * loading on the manager. Each path gets the manager's ads callback and its own timing reporter
 * built from startTime.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the stored open-ads config and loads the AdMob open ad as it says: its enabled units
 * all at once (PARALLEL), one after another by priority (SEQUENTIALLY), or the given unit alone.
 */
public final class OpenAdsConfigCallback implements Function1<OpenAdsDetails, Unit> {
    public final AppOpenAdManager manager;
    public final String adsId;
    public final boolean checkPriority;
    public final String trackingScreen;
    public final long startTime;

    public OpenAdsConfigCallback(AppOpenAdManager manager, String adsId, boolean checkPriority, String trackingScreen, long startTime) {
        this.manager = manager;
        this.adsId = adsId;
        this.checkPriority = checkPriority;
        this.trackingScreen = trackingScreen;
        this.startTime = startTime;
    }

    @Override
    public Unit invoke(OpenAdsDetails details) {
        // Disabled items are dropped here; an empty result sends both list modes to the
        // single-unit fallback below.
        List<OpenAdsItemDetails> items = new ArrayList<>();
        for (OpenAdsItemDetails item : details.getItemAds()) {
            if (item.getEnableAds()) {
                items.add(item);
            }
        }
        String mode = details.getFirstAdsMode();
        // Both the mode and a non-empty list are required. For example, mode PARALLEL with every
        // item disabled, or a null or unknown mode, matches neither test and ends in loadAd with
        // adsId.
        if (OpenAdsType.PARALLEL.getValue().equals(mode) && !items.isEmpty()) {
            AppOpenAdManager.loadAdsParallel(manager, adsId, trackingScreen, checkPriority, items, manager.adsCallback, new OpenTimeTrackingLambda(manager, startTime));
        } else if (OpenAdsType.SEQUENTIALLY.getValue().equals(mode) && !items.isEmpty()) {
            AppOpenAdManager.loadAdsSequent(manager, adsId, trackingScreen, checkPriority, items, manager.adsCallback, new LoadOpenTimeReporter(manager, startTime));
        } else {
            // checkPriority is not passed on this path.
            manager.loadAd(adsId, false, trackingScreen, manager.adsCallback, new LoadTimeTrackingLambda(manager, startTime));
        }
        return Unit.INSTANCE;
    }
}
