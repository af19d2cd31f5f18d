/*
 * A one-argument Kotlin lambda that receives the open-ads configuration and decides how the
 * AppOpenAdManager loads its first ads. It reads the first-ads mode and bid list from the details,
 * then chooses between one plain load, a parallel load over all bids, or a sequential load over
 * them. Before a multi-bid load starts, it sets the manager's firstAdsLoading flag; the plain
 * NORMAL path clears it. Each path passes the manager's shared adsCallback and a timing lambda
 * seeded with startTime, so load durations are measured from when this loader was created.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The manager, tag, flag, label and startTime are captured at construction and forwarded unchanged
 * to whichever load method invoke picks.
 */
public final class FirstAdsLoader extends Lambda implements Function1 {
    public final AppOpenAdManager manager;
    public final String tag;
    public final boolean flag;
    public final String label;
    public final long startTime;

    public FirstAdsLoader(AppOpenAdManager appOpenAdManager, String tag, boolean flag, String label, long startTime) {
        super(1);
        this.manager = appOpenAdManager;
        this.tag = tag;
        this.flag = flag;
        this.label = label;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        OpenAdsDetails openAdsDetails = (OpenAdsDetails) obj;
        // Null details or a null bid list both become an empty list, so the size checks below
        // always have a list to work on.
        List adsBid = openAdsDetails != null ? openAdsDetails.getAdsBid() : null;
        if (adsBid == null) {
            adsBid = EmptyList.INSTANCE;
        }
        StringBuilder builder = TextHelper.newBuilderFrom("AppOpenManager loadFirstAds mode=");
        builder.append(openAdsDetails != null ? openAdsDetails.getFirstAdsMode() : null);
        builder.append(",size=");
        builder.append(adsBid.size());
        String message = builder.toString();
        Intrinsics.checkNotNullParameter(message, "message");
        // NORMAL mode, or fewer than two bids, goes to a single load because there is nothing to
        // race or chain. For example, PARALLEL mode with one bid has size 1 < 2 and takes this
        // branch.
        if (Intrinsics.areEqual(openAdsDetails != null ? openAdsDetails.getFirstAdsMode() : null, OpenAdsType.NORMAL.getValue()) || adsBid.size() < 2) {
            AppOpenAdManager appOpenAdManager = this.manager;
            appOpenAdManager.firstAdsLoading = false;
            appOpenAdManager.loadAd(this.tag, this.flag, this.label, ((BaseOpenAds) appOpenAdManager).adsCallback, new LoadTimeTrackingLambda(this.manager, this.startTime));
        } else {
            // PARALLEL runs only with two or more bids, and it starts loading across all of them
            // at once.
            if (Intrinsics.areEqual(openAdsDetails != null ? openAdsDetails.getFirstAdsMode() : null, OpenAdsType.PARALLEL.getValue())) {
                AppOpenAdManager appOpenAdManager2 = this.manager;
                appOpenAdManager2.firstAdsLoading = true;
                AppOpenAdManager.loadAdsParallel(appOpenAdManager2, this.tag, this.label, this.flag, adsBid, ((BaseOpenAds) appOpenAdManager2).adsCallback, new OpenTimeTrackingLambda(this.manager, this.startTime));
            } else {
                // SEQUENTIALLY also needs two or more bids, and it walks through them one after
                // another.
                if (Intrinsics.areEqual(openAdsDetails != null ? openAdsDetails.getFirstAdsMode() : null, OpenAdsType.SEQUENTIALLY.getValue())) {
                    AppOpenAdManager appOpenAdManager3 = this.manager;
                    appOpenAdManager3.firstAdsLoading = true;
                    AppOpenAdManager.loadAdsSequent(appOpenAdManager3, this.tag, this.label, this.flag, adsBid, ((BaseOpenAds) appOpenAdManager3).adsCallback, new LoadOpenTimeReporter(this.manager, this.startTime));
                } else {
                    // An unrecognised or null mode with two or more bids falls back to a single
                    // load. Unlike the NORMAL branch, this one leaves firstAdsLoading as it was.
                    AppOpenAdManager appOpenAdManager4 = this.manager;
                    appOpenAdManager4.loadAd(this.tag, this.flag, this.label, ((BaseOpenAds) appOpenAdManager4).adsCallback, new LoadOpenTimeReporter2(this.manager, this.startTime));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
