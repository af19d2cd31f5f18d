/*
 * When a banner ad reports a successful load, invoking this records a loaded event and keeps the
 * ad in the loader's item list unless two higher-priority ads are already loaded. It then decides
 * whether loading is over. All parallel fetches for one banner share fetchCounter and the loader's
 * items list, so each callback sees the results of the others. Loading stops and the listener is
 * notified when every expected fetch has called back, or when an entry earlier in the item list
 * than this ad is already loaded.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class BannerAdLoadAction extends Lambda implements Function0 {
    public final Activity activity;
    public final AdView adView;
    public final AdsDetail adsDetail;
    /**
     * Shared with the other fetches of the same round; each invocation adds one, and reaching
     * maxCount means every fetch has reported.
     */
    public final IntRef fetchCounter;
    public final StringEventSink listener;
    public final BannerAdsLoader2 loader;
    public final int maxCount;
    public final String placement;
    public final String screenName;

    public BannerAdLoadAction(Activity activity, BannerAdsLoader2 bannerAdsLoader2, AdsDetail adsDetail, AdView adView, IntRef intCounter, int i, StringEventSink stringEventSink, String str, String str2) {
        super(0);
        this.activity = activity;
        this.loader = bannerAdsLoader2;
        this.adsDetail = adsDetail;
        this.adView = adView;
        this.fetchCounter = intCounter;
        this.maxCount = i;
        this.listener = stringEventSink;
        this.placement = str;
        this.screenName = str2;
    }

    @Override
    public Object invoke() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), "ads_banner");
        ArrayList<BaseLoadedAdsDto<AdView>> loadedAds = this.loader.items;
        AdsDetail detail = this.adsDetail;
        boolean isCollection = loadedAds instanceof Collection;
        // Stays true unless the scan further down reaches this ad's position without meeting a
        // loaded entry.
        boolean earlierAdLoaded = true;
        // Count the loaded ads that have a higher priority than this one.
        int higherCount;
        // An empty list needs no scan, so the count is zero.
        if (isCollection && loadedAds.isEmpty()) {
            higherCount = 0;
        } else {
            Iterator<BaseLoadedAdsDto<AdView>> iterator = loadedAds.iterator();
            higherCount = 0;
            while (iterator.hasNext()) {
                BaseLoadedAdsDto<AdView> dto = iterator.next();
                // Entries without a loaded ad do not count, and the negative check stops the count
                // from wrapping past Integer.MAX_VALUE.
                if (dto.getPriority() > detail.getPriority() && dto.getLoadedAd() != null && ++higherCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Example: with loaded entries of priority 5 and 4 and this ad at 3, the count is 2 and
        // the ad is dropped; with only the 5 present it is added.
        if (higherCount < 2) {
            // The stored id is the trimmed ad id, marked loaded, holding this AdView and its
            // priority.
            this.loader.addItem(new BaseLoadedAdsDto<>(StringsKt.trim(this.adsDetail.getIdAds()).toString(), true, adView, this.adsDetail.getPriority()));
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded add ads priority=" + this.adsDetail.getPriority(),
                    "message");
        } else {
            Intrinsics.checkNotNullParameter(TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded not add ads priority=")
                    .append(this.adsDetail.getPriority()).toString(), "message");
        }
        Intrinsics.checkNotNullParameter(TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob fetAdsParallel onAdLoaded priority=").append(this.adsDetail.getPriority())
                .toString(), "message");
        // When the counter equals maxCount after the increment, this was the last callback, so
        // loading ends without the position check.
        if (++fetchCounter.element != maxCount) {
            List loadedList = this.loader.items;
            AdsDetail currentDetail = this.adsDetail;
            Iterator iterator = loadedList.iterator();
            // Finds the first item whose id equals this ad's id; index becomes -1 when none
            // matches.
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((BaseLoadedAdsDto) iterator.next()).getAdId(), currentDetail.getIdAds())) {
                    break;
                }
                index++;
            }
            // Loading ends once an ad ahead of this one in the list is already loaded.
            int position = 0;
            // Example: with index 2, item 0 unloaded and item 1 loaded, the loop breaks and
            // earlierAdLoaded stays true; with index -1 or 0 it ends at once and sets it false.
            while (true) {
                if (position >= index) {
                    earlierAdLoaded = false;
                    break;
                }
                BaseLoadedAdsDto dto = CollectionsKt.getOrNull(this.loader.items, position);
                if (dto != null && dto.isLoaded()) {
                    break;
                }
                position++;
            }
            if (earlierAdLoaded) {
                this.loader.setLoading(false);
                StringEventSink listener = this.listener;
                if (listener != null) {
                    listener.logTrace(placement, AdsName.AD_MOB.getValue(), screenName);
                }
            }
        } else {
            this.loader.setLoading(false);
            StringEventSink listener = this.listener;
            if (listener != null) {
                listener.logTrace(placement, AdsName.AD_MOB.getValue(), screenName);
            }
        }
        return Unit.INSTANCE;
    }
}
