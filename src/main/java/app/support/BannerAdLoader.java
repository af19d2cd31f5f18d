/*
 * Runs when a banner configuration arrives, and either loads a banner or falls back. It picks the
 * first enabled ads detail whose type matches the banner type. If one is found, it records a
 * start-load event, marks the helper as loading, then creates and sizes an AdView. It then
 * requests the ad, collapsible at the bottom if configured, attaches the paid-event and ad
 * listeners, and places the view in the container. If none matches, including a null configuration
 * or a null detail list, it clears the loading flag, lets the helper show ads with two fallback
 * actions, and records an invalid-ads event.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerAdLoader extends Lambda implements Function1 {
    public final String adPlacement;
    public final Activity activity;
    public final BannerAdsLoader2 bannerHelper;
    public final StringEventSink callback;
    /**
     * This activity builds and sizes the AdView and is passed to the helper; the separate activity
     * field is used for tracking and the paid-event listener.
     */
    public final Activity context;
    public final ViewGroup container;
    public final String tag;

    @Override
    public Object invoke(Object obj) {
        Object obj2;
        BannerAdsDto bannerAdsDto = (BannerAdsDto) obj;
        AdsDetail adsDetail = null;
        if (bannerAdsDto != null) {
            Iterable adsDetails = bannerAdsDto.getAdsDetails();
            if (adsDetails != null) {
                Iterator it = adsDetails.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj2 = it.next();
                        AdsDetail adsDetail2 = (AdsDetail) obj2;
                        // A detail is skipped unless its type string equals the banner type value
                        // and it is enabled. The first detail that passes both ends the search, so
                        // list order decides which ad unit is used.
                        if (!(Intrinsics.areEqual(adsDetail2.getAdsType(), AdsType.BANNER_AD.getValue()) && adsDetail2.getEnableAds())) {
                            continue;
                        } else {
                            break;
                        }
                    } else {
                        // If the list runs out without a match, obj2 stays null and control goes
                        // to the fallback branch.
                        obj2 = null;
                        break;
                    }
                }
                adsDetail = (AdsDetail) obj2;
            }
        }
        if (adsDetail != null) {
            AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.START_LOAD, this.tag, ActionWithAds.LOAD_ADS, "before_load_ads_name");
            // The loading flag is set before the request, while the fallback branch sets it to
            // false instead.
            this.bannerHelper.setLoading(true);
            AdView adView = new AdView(this.context);
            adView.setAdSize(this.bannerHelper.getAdSize(this.context));
            Context layoutContext = this.context;
            // size the view to the banner height, converted from dp to pixels
            try {
                AdSize adSize = adView.getAdSize();
                if (adSize != null) {
                    int height = adSize.getHeight();
                    int heightPx = 0;
                    try {
                        // Unit 1 is dp, so for example a 50 dp banner at density 2.0 becomes 100
                        // px; if the conversion throws, the height stays 0.
                        heightPx = (int) TypedValue.applyDimension(1, height, layoutContext.getResources().getDisplayMetrics());
                    } catch (Exception e) {
                    }
                    // Width -1 is MATCH_PARENT, so the banner fills the container's width with a
                    // fixed pixel height.
                    adView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                }
            } catch (Throwable th) {
                // Any failure while reading the size or setting the params goes to
                // ViewUtils.createFailure and its result is ignored; the ad still loads.
                ViewUtils.createFailure(th);
            }
            adView.setAdUnitId(adsDetail.getIdAds());
            AdRequest.Builder builder = new AdRequest.Builder();
            // bannerAdsDto cannot be null here, because adsDetail is only non-null when the
            // configuration's details were read.
            if (bannerAdsDto.isCollapseBanner()) {
                Bundle bundle = new Bundle();
                // The AdMob adapter's network extras carry "collapsible" set to "bottom", which
                // requests a collapsible banner anchored at the bottom.
                bundle.putString("collapsible", "bottom");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            }
            adView.loadAd(builder.build());
            Activity activity2 = this.activity;
            // Each AdView gets its own paid-event listener bound to this detail and view, so
            // revenue reports carry the matching ad unit id and adapter.
            adView.setOnPaidEventListener(new AdMobPaidEventListener2(activity2, adsDetail, adView));
            ViewGroup container = this.container;
            try {
                // Existing children are removed first, so the container holds only this banner.
                container.removeAllViews();
                container.addView(adView);
                obj2 = Unit.INSTANCE;
            } catch (Throwable th) {
                obj2 = ViewUtils.createFailure(th);
            }
            // obj2 now holds either Unit or a failure wrapper. If removing or adding the view
            // failed, the only result is a log entry, and the ad listener below is still attached.
            if (ResultBox.exceptionOrNull(obj2) != null) {
                TextHelper.logAdsName(AdsName.AD_MOB, TextHelper.newBuilderFrom("banner "), " cant add ads", "message");
            }
            adView.setAdListener(new BannerAdListener2(this.callback, this.adPlacement, adsDetail, this.tag, this.activity, this.bannerHelper, this.context, this.container));
        } else {
            this.bannerHelper.setLoading(false);
            // false is passed, plus two CommonAdsAction wrappers built from the same callback,
            // placement and tag; showAds decides how they are used.
            this.bannerHelper.showAds(this.context, this.container, this.adPlacement, false, this.callback, new CommonAdsAction(new AdLoadLambda(this.callback, this.adPlacement, this.tag)), new CommonAdsAction(new AdMobLoadAction3(this.callback, this.adPlacement, this.tag)));
            AdsTracker.INSTANCE.track(this.activity, ActionAdsName.BANNER, StatusAdsResult.ADS_NOT_VALID, this.tag, ActionWithAds.LOAD_ADS, "before_load_ads_name");
        }
        return Unit.INSTANCE;
    }

    public BannerAdLoader(Activity activity2, String str, BannerAdsLoader2 bannerAdsLoader2, Activity activity3, ViewGroup viewGroup, String str2, StringEventSink stringEventSink) {
        super(1);
        this.activity = activity2;
        this.tag = str;
        this.bannerHelper = bannerAdsLoader2;
        this.context = activity3;
        this.container = viewGroup;
        this.adPlacement = str2;
        this.callback = stringEventSink;
    }
}
