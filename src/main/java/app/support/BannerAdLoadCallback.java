/*
 * Failure action for one banner of a parallel batch. All actions of the batch share fetchCounter,
 * so whichever of them finishes last closes the batch.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Runs when one banner of a parallel batch fails to load. It counts the fetch like
 * BannerAdLoadAction; the last fetch of the batch ends loading and tells the listener whether any
 * banner of the batch is held.
 */
public final class BannerAdLoadCallback extends Lambda implements Function0 {
    public final Activity activity;
    public final String screenName;
    /**
     * Shared by every action of the batch; its element counts finished fetches, whether they
     * failed or loaded.
     */
    public final IntRef fetchCounter;
    public final int maxCount;
    public final BannerAdsLoader2 loader;
    public final StringEventSink listener;
    public final String placement;
    public final AdsDetail adsDetail;

    public BannerAdLoadCallback(Activity activity, String screenName, IntRef fetchCounter, int maxCount, BannerAdsLoader2 loader, StringEventSink listener, String placement, AdsDetail adsDetail) {
        super(0);
        this.activity = activity;
        this.screenName = screenName;
        this.fetchCounter = fetchCounter;
        this.maxCount = maxCount;
        this.loader = loader;
        this.listener = listener;
        this.placement = placement;
        this.adsDetail = adsDetail;
    }

    @Override
    public Object invoke() {
        AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), "ads_banner");
        // Exact equality makes the closing step run once. With maxCount 3 and two fetches done,
        // this failure brings the count to 3 and ends loading; a fourth call would give 4 and do
        // nothing.
        if (++this.fetchCounter.element == this.maxCount) {
            this.loader.setLoading(false);
            if (this.listener != null) {
                // An empty loader means no banner of the batch loaded, and logDebug is called;
                // otherwise logTrace is called. Both get the placement, the AdMob name and the
                // screen name.
                if (this.loader.items.isEmpty()) {
                    this.listener.logDebug(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
                } else {
                    this.listener.logTrace(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
