/*
 * Turns a banner ad's lifecycle events into AdsTracker events tagged "backup_ads_banner". Load
 * outcomes also clear the shared loader's loading flag and fire a one-shot callback. The success
 * and failure callbacks sit in ObjectRef cells that are shared with the creator, and each cell is
 * nulled after its callback runs. Only the cell that fired is cleared, so a later event of the
 * other kind can still run its own callback.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BannerAdListener3 extends AdListener {

    /**
     * The order of the last two arguments matters: mutableRef becomes the failure callback and
     * mutableRef1 the success callback.
     */
    public BannerAdListener3(Activity activity, BannerAdsLoader2 bannerAdsLoader2, ObjectRef<Function0<Unit>> mutableRef, ObjectRef<Function0<Unit>> mutableRef1)
    {
        super();
        this.activity = activity;
        loadState = bannerAdsLoader2;
        onFailed = mutableRef;
        onLoaded = mutableRef1;
    }

    public final Activity activity;
    public final BannerAdsLoader2 loadState;
    public final ObjectRef<Function0<Unit>> onFailed;
    public final ObjectRef<Function0<Unit>> onLoaded;

    @Override
    public void onAdClicked()
    {
        // Click, close, impression and open events only log; they touch neither the loader nor the
        // callbacks.
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLICKED, AdsName.AD_MOB.getValue(), "backup_ads_banner");
    }

    @Override
    public void onAdClosed()
    {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.CLOSE, AdsName.AD_MOB.getValue(), "backup_ads_banner");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The flag is cleared before the callback runs, so the callback sees the loader as idle.
        loadState.setLoading(false);
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BaseBannerAds BannerAdsMob : ");
        stringbuilder.append(StatusAdsResult.LOAD_FAIL);
        String s = stringbuilder.toString();
        Intrinsics.checkNotNullParameter(s, "message");
        Function0<Unit> callback = onFailed.element;
        if(callback != null)
            callback.invoke();
        // Nulled after the call, so a repeated failure event does not run the callback twice.
        onFailed.element = null;
    }

    @Override
    public void onAdImpression()
    {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.getValue(), "backup_ads_banner");
    }

    @Override
    public void onAdLoaded()
    {
        Object obj = TextHelper.newBuilderFrom("BaseBannerAds BannerAdsMob : ");
        ((StringBuilder) (obj)).append(StatusAdsResult.LOADED);
        Intrinsics.checkNotNullParameter(((StringBuilder) (obj)).toString(), "message");
        // As on the failure path, the loader is marked idle before the callback is invoked.
        loadState.setLoading(false);
        obj = (Function0)onLoaded.element;
        if(obj != null)
            ((Function0) (obj)).invoke();
        // The success callback follows the same one-shot rule.
        onLoaded.element = null;
    }

    @Override
    public void onAdOpened()
    {
        AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.SHOWED, AdsName.AD_MOB.getValue(), "backup_ads_banner");
    }
}
