/*
 * Tracks and reports the lifecycle of one AdMob banner load and display. Click, impression and
 * open events go to AdsTracker under the banner action with the AdMob network name, and click,
 * close and impression are also passed to owner with placementId and placementName. Load success
 * and load failure both clear the loading flag on loadingState and then run, at most once, a
 * callback held in an ObjectRef that is shared with whoever built this listener.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BannerAdListener5 extends AdListener {

    public final StringEventSink owner;
    public final String placementId;
    public final AdsDetail adsDetail;
    public final String placementName;
    public final Activity activity;
    public final BannerAdsLoader2 loadingState;
    /**
     * Held in an ObjectRef so the callback can be set or cleared through a shared reference while
     * this field stays final; it runs on load failure, while loadCallback runs on success.
     */
    public final ObjectRef<Function0<Unit>> showCallback;
    public final ObjectRef<Function0<Unit>> loadCallback;


    public BannerAdListener5(StringEventSink owner, String placementId, AdsDetail adsDetail, String placementName, Activity activity, BannerAdsLoader2 loadingState, ObjectRef<Function0<Unit>> showCallback, ObjectRef<Function0<Unit>> loadCallback) {
        this.owner = owner;
        this.placementId = placementId;
        this.adsDetail = adsDetail;
        this.placementName = placementName;
        this.activity = activity;
        this.loadingState = loadingState;
        this.showCallback = showCallback;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdClicked() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "ads_banner");
        owner.logError(placementId, AdsName.AD_MOB.getValue(), placementName);
    }

    @Override
    public void onAdClosed() {
        // Unlike the other callbacks, close passes the ad type from adsDetail to owner rather than
        // the fixed AdMob name.
        owner.logFatal(placementId, adsDetail.getAdsType(), placementName);
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The flag is reset before the callback runs, so it is cleared even if the callback
        // throws.
        loadingState.setLoading(false);
        String str = "BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOAD_FAIL;
        Intrinsics.checkNotNullParameter(str, "message");
        Function0 function0 = (Function0) showCallback.element;
        if (function0 != null) {
            function0.invoke();
        }
        // Nulling the shared reference means a second failure, or any later reader of the
        // ObjectRef, finds no callback, so it fires at most once.
        showCallback.element = null;
    }

    @Override
    public void onAdImpression() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "ads_banner");
        owner.logInfo(placementId, AdsName.AD_MOB.getValue(), placementName);
    }

    @Override
    public void onAdLoaded() {
        Intrinsics.checkNotNullParameter("BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED, "message");
        loadingState.setLoading(false);
        Function0 function0 = (Function0) loadCallback.element;
        if (function0 != null) {
            function0.invoke();
        }
        loadCallback.element = null;
    }

    @Override
    public void onAdOpened() {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "ads_banner");
    }
}
