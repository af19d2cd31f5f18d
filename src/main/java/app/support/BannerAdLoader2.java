/*
 * Runs as a one-argument Kotlin function that takes banner configuration and, when it holds a
 * usable banner entry, builds an AdMob AdView and starts loading it. It picks the first AdsDetail
 * whose type equals the BANNER_AD value and whose enableAds flag is set. If there is no such
 * entry, or the DTO or its list is null, it clears the helper's loading flag and records
 * ADS_NOT_VALID. Otherwise it records START_LOAD, marks the helper as loading, loads the view and
 * attaches a paid-event listener and an ad listener that hold the success and failure callbacks.
 * Returns Unit on both paths.
 */
package app.support;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BannerAdLoader2 extends Lambda implements Function1 {
    public final Activity activity;
    public final String placement;
    public final BannerAdsLoader2 bannerHelper;
    public final Activity adContext;
    public final StringEventSink tracker;
    public final String trackingKey;

    public BannerAdLoader2(Activity activity, String placement, BannerAdsLoader2 bannerHelper,
                           Activity context, StringEventSink tracker, String trackingKey) {
        super(1);
        this.activity = activity;
        this.placement = placement;
        this.bannerHelper = bannerHelper;
        this.adContext = context;
        this.tracker = tracker;
        this.trackingKey = trackingKey;
    }

    @Override
    public Object invoke(Object arg) {
        // A non-null argument of any other type throws ClassCastException.
        BannerAdsDto adsDto = (BannerAdsDto) arg;

        AdsDetail ad;
        if (adsDto == null) {
            ad = null;
        } else {
            ad = null;
            Iterable list = adsDto.getAdsDetails();
            if (list != null) {
                Iterator it = list.iterator();
                Object obj;
                // The loop stops at the first element that matches; when the list runs out, obj
                // falls back to ad, which is still null. Example: for details [interstitial
                // enabled, banner disabled, banner enabled], the third one is picked.
                do {
                    if (!it.hasNext()) {
                        obj = ad;
                        break;
                    } else {
                        obj = it.next();
                    }
                } while (!(Intrinsics.areEqual(((AdsDetail) obj).getAdsType(), AdsType.BANNER_AD.getValue()) && ((AdsDetail) obj).getEnableAds()));

                ad = (AdsDetail) obj;
            }
        }
        if (ad == null) {
            bannerHelper.setLoading(false);

            AdsTracker.INSTANCE.track(activity, ActionAdsName.BANNER, StatusAdsResult.ADS_NOT_VALID, placement, ActionWithAds.LOAD_ADS, "before_load_ads_name");

        } else {
            AdsTracker adsTracker = AdsTracker.INSTANCE;
            ActionAdsName actionAdsName = ActionAdsName.BANNER;
            StatusAdsResult statusAdsResult = StatusAdsResult.START_LOAD;
            ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
            adsTracker.track(activity, actionAdsName, statusAdsResult, placement, actionWithAds, "before_load_ads_name");
            bannerHelper.setLoading(true);
            // The view is built on adContext, while tracking and the callbacks use activity.
            AdView adMobAdView = new AdView(adContext);
            // The helper works out the banner size for the same context the view is built on.
            adMobAdView.setAdSize(bannerHelper.getAdSize(adContext));
            adMobAdView.setAdUnitId(ad.getIdAds());
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
            adMobAdView.loadAd(adRequest);

            // The paid-event listener gets the chosen ad detail and this view.
            adMobAdView.setOnPaidEventListener(new AdMobPaidEventListener3(activity, ad, adMobAdView));
            StringEventSink adsLogger = tracker;
            String requestId = trackingKey;
            // The success and failure callbacks sit in ObjectRef holders so the listener reaches
            // them by reference. Both are filled before setAdListener.
            ObjectRef sk2 = new ObjectRef<>();
            ObjectRef sk3 = new ObjectRef<>();


            sk2.element = new BannerLoadCallback(activity, bannerHelper, ad, adMobAdView, adsLogger, requestId, placement);

            sk3.element = new BannerAdLoadFailure(activity, adsLogger, requestId, ad, placement);

            // The listener's constructor takes the failure holder before the success holder.
            adMobAdView.setAdListener(new BannerAdListener5(adsLogger, requestId, ad, placement, activity, bannerHelper, sk3, sk2));
        }
        return Unit.INSTANCE;
    }
}
