/*
 * Decides how banner ads are loaded once a banner configuration arrives. It keeps only the
 * configured ad details whose priority has no loaded ad yet in the loader's items list. The
 * configuration's custom mode then picks the path: the loader's plain load, a parallel fetch, a
 * sequential fetch, or, for an unknown mode, only a debug call on the listener. The normal mode,
 * or an empty filtered list, always takes the plain load.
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
 * Kotlin Function1 lambda that takes a BannerAdsDto, which may be null, and returns Unit; super(1)
 * records that arity.
 */
public final class BannerCustomModeHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final String adUnitId;
    public final BannerAdsLoader2 loader;
    public final StringEventSink listener;
    /**
     * Only the sequential fetch path uses this; the other branches ignore it.
     */
    public final StringEventSink sequentialConfig;
    /**
     * Passed to the plain load and to the debug log in the fallback branch.
     */
    public final String tag;

    public BannerCustomModeHandler(BannerAdsLoader2 loader, Activity activity, String adUnitId, StringEventSink listener, String str, StringEventSink sequentialConfig) {
        super(1);
        this.loader = loader;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.tag = str;
        this.sequentialConfig = sequentialConfig;
    }

    @Override
    public Object invoke(Object obj) {
        List list;
        BannerAdsDto bannerAdsDto = (BannerAdsDto) obj;
        // A null DTO or a null detail list is treated as empty, which later sends control to the
        // plain load.
        if (bannerAdsDto == null || (list = bannerAdsDto.getAdsDetails()) == null) {
            list = new ArrayList();
        }
        Iterable iterable = list;
        final BaseBannerAdsLoader baseLoader = this.loader;
        List arrayList = new ArrayList();
        // keep only details whose priority has no loaded ad yet
        for (Object obj2 : iterable) {
            AdsDetail adsDetail = (AdsDetail) obj2;
            // Linear search of the loaded items for the first one with the same priority; obj3
            // stays null when none matches.
            Iterator it = baseLoader.items.iterator();
            boolean z = false;
            Object obj3 = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((BaseLoadedAdsDto) next).getPriority() == adsDetail.getPriority()) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    obj3 = next;
                    break;
                }
            }
            // A detail is kept only when no loaded item matched. Example: loaded priorities {1, 3}
            // and details with priorities 1, 2 and 3 keep only the priority 2 detail.
            if (((BaseLoadedAdsDto) obj3) == null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                arrayList.add(obj2);
            }
        }
        String message = TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob loadCustomModeAds mode=").append(bannerAdsDto != null ? bannerAdsDto.getLoadCustomMode() : null).append(",size=").append(arrayList.size()).toString();
        Intrinsics.checkNotNullParameter(message, "message");
        // The second test is simply an isEmpty check. If every configured priority already has a
        // loaded ad, even a parallel or sequential mode falls back to loadAds.
        if (Intrinsics.areEqual(bannerAdsDto != null ? bannerAdsDto.getLoadCustomMode() : null, OpenAdsType.NORMAL.getValue()) || !(!arrayList.isEmpty())) {
            this.loader.loadAds(this.activity, this.adUnitId, this.listener, this.tag);
            Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob loadCustomModeAds stack normal", "message");
        } else if (Intrinsics.areEqual(bannerAdsDto != null ? bannerAdsDto.getLoadCustomMode() : null, OpenAdsType.PARALLEL.getValue())) {
            // Parallel mode passes only the filtered details to the loader's static parallel
            // fetch.
            BannerAdsLoader2.fetchAdsParallel(this.loader, this.activity, this.adUnitId, this.listener, arrayList, this.adUnitId);
        } else if (Intrinsics.areEqual(bannerAdsDto != null ? bannerAdsDto.getLoadCustomMode() : null, OpenAdsType.SEQUENTIALLY.getValue())) {
            BannerAdsLoader2.fetchAdsSequential(this.loader, this.activity, this.adUnitId, this.listener, arrayList, this.adUnitId, this.sequentialConfig);
        } else {
            // Reached for any mode string other than the three known values. Nothing is loaded;
            // the listener is only given the AdMob platform name and the tag.
            this.listener.logDebug(this.adUnitId, AdsName.AD_MOB.getValue(), this.tag);
        }
        return Unit.INSTANCE;
    }
}
