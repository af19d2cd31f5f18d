/*
 * Kotlin one-argument callback that receives a BannerAdsDto and decides how banner ads get
 * requested. It first drops ad details whose priority already matches a loaded ad in the loader's
 * items. It then picks a strategy from the DTO's custom in-app mode: parallel or sequential
 * fetching of the remaining details through BannerAdsLoader2, a debug log for any other mode, or
 * the loader's normal loadAds when the mode is NORMAL or no details remain. It returns Unit in
 * every case.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The captured loader, activity, placement, callback, unit name and event sink are passed on
 * unchanged to whichever load path invoke chooses.
 */
public final class BannerAdsLoader extends Lambda implements Function1 {
    public final BannerAdsLoader2 loader;
    public final Activity activity;
    public final String adPlacement;
    public final AdsTrackingDelegate callback;
    public final String adUnitName;
    public final StringEventSink adsConfig;


    public BannerAdsLoader(final BannerAdsLoader2 loader, final Activity activity, final String adPlacement, final AdsTrackingDelegate callback, final String adUnitName, final StringEventSink adsConfig) {
        // Arity 1 matches the single BannerAdsDto argument that invoke receives.
        super(1);
        this.loader = loader;
        this.activity = activity;
        this.adPlacement = adPlacement;
        this.callback = callback;
        this.adUnitName = adUnitName;
        this.adsConfig = adsConfig;
    }

    @Override
    public Object invoke(final Object p1) {
        List filteredDetails;

        final BannerAdsDto bannerAdsDto = (BannerAdsDto) p1;
        // A null DTO or a null details list both leave the filtered list empty, which later forces
        // the normal loadAds path.
        final Iterable adsDetails = (bannerAdsDto != null) ? bannerAdsDto.getAdsDetails() : null;
        if (adsDetails != null) {
            // The already-loaded ads are read from the loader's items list on each invocation, so
            // the filter reflects whatever is loaded at callback time.
            final BaseBannerAdsLoader baseBannerAdsLoader = this.loader;
            filteredDetails = new ArrayList();
            // Keep only the details that have no loaded ad with the same priority
            for (AdsDetail detail : (Iterable <AdsDetail>) adsDetails) {
                Object matched = null;
                final Iterator iterator = baseBannerAdsLoader.items.iterator();
                while (iterator.hasNext()) {
                    BaseLoadedAdsDto loadedAdsDto = (BaseLoadedAdsDto) iterator.next();
                    if (loadedAdsDto.getPriority() == detail.getPriority()) {
                        matched = loadedAdsDto;
                        break;
                    }
                }
                // A detail is kept only when no loaded ad shares its priority; for example, loaded
                // priorities {1, 3} and details with priorities 1, 2, 3 leave only the priority-2
                // detail.
                if (matched == null) {
                    filteredDetails.add(detail);
                }
            }
        } else {
            filteredDetails = new ArrayList();
        }
        final List list = filteredDetails;
        // With a null DTO the mode appended here is null, which StringBuilder writes as the text
        // null.
        final StringBuilder append = TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob loadCustomModeAds mode=").append((bannerAdsDto != null) ? bannerAdsDto.getLoadCustomInAppMode() : null).append(",size=");
        final int size = list.size();
        final String string = append.append(size).toString();
        Intrinsics.checkNotNullParameter(string, "message");
        // The normal path runs when the mode equals NORMAL or nothing is left to load. A
        // non-NORMAL mode with a non-empty list falls through to the parallel, sequential or debug
        // branches, and so does a null mode on a non-null DTO.
        if (!Intrinsics.areEqual((bannerAdsDto != null) ? bannerAdsDto.getLoadCustomInAppMode() : null, OpenAdsType.NORMAL.getValue()) && !list.isEmpty()) {
            if (Intrinsics.areEqual((bannerAdsDto != null) ? bannerAdsDto.getLoadCustomInAppMode() : null, OpenAdsType.PARALLEL.getValue())) {
                final BannerAdsLoader2 loader = this.loader;
                final Activity activity = this.activity;
                final String adPlacement = this.adPlacement;
                // The placement is passed twice, once as the placement argument and once in the
                // final slot, alongside only the filtered details.
                BannerAdsLoader2.fetchAdsParallel(loader, activity, adPlacement, this.callback, (List<AdsDetail>)list, adPlacement);
            }
            else if (Intrinsics.areEqual((bannerAdsDto != null) ? bannerAdsDto.getLoadCustomInAppMode() : null, OpenAdsType.SEQUENTIALLY.getValue())) {
                final BannerAdsLoader2 loader2 = this.loader;
                final Activity activity2 = this.activity;
                final String adPlacement2 = this.adPlacement;
                // The sequential fetch is the only path that also receives the event sink.
                BannerAdsLoader2.fetchAdsSequential(loader2, activity2, adPlacement2, this.callback, (List<AdsDetail>)list, adPlacement2, this.adsConfig);
            }
            else {
                // An unrecognised mode with details left loads nothing and only logs through the
                // callback under the AdMob name.
                callback.logDebug(adPlacement, AdsName.AD_MOB.getValue(), adUnitName);
            }
        }
        else {
            // The normal path loads by unit name and ignores the filtered details list.
            this.loader.loadAds(this.activity, this.adPlacement, this.callback, this.adUnitName);
            final String message = "BaseBannerAds BannerAdsMob loadCustomModeAds stack normal";
            Intrinsics.checkNotNullParameter(message, "message");
        }
        return Unit.INSTANCE;
    }
}
