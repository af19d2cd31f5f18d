/*
 * Show step of the deferred banner path: it reads the manager's banner loader when the action
 * runs, not when it is built, and shows that loader's banner.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the deferred banner load has reported a loaded banner: shows it in the container,
 * without starting another load.
 */
public final class BannerFallbackAction extends Lambda implements Function0 {
    public final BannerAdManager manager;
    public final Activity activity;
    public final ViewGroup viewContain;
    public final String screen;
    public final AdBannerHelper listener;
    public final AdsDetail adsDetail;
    public final String trackingScreen;

    public BannerFallbackAction(BannerAdManager manager, Activity activity, ViewGroup viewContain, String screen, AdBannerHelper listener, AdsDetail adsDetail, String trackingScreen) {
        super(0);
        this.manager = manager;
        this.activity = activity;
        this.viewContain = viewContain;
        this.screen = screen;
        this.listener = listener;
        this.adsDetail = adsDetail;
        this.trackingScreen = trackingScreen;
    }

    @Override
    public Object invoke() {
        // Read at run time; when the manager has no loader yet, nothing is shown and no callback
        // runs.
        BannerAdsLoader2 loader = this.manager.bannerHelper;
        if (loader != null) {
            // Both CommonAdsAction wrappers carry the same listener, screen, ad detail and
            // tracking screen; AdsActionLambda and AdsNameReportAction are the two actions showAds
            // is given.
            loader.showAds(this.activity, this.viewContain, this.screen, false, this.listener, new CommonAdsAction(new AdsActionLambda(this.listener, this.screen, this.adsDetail, this.trackingScreen)), new CommonAdsAction(new AdsNameReportAction(this.listener, this.screen, this.adsDetail, this.trackingScreen)));
        }
        return Unit.INSTANCE;
    }
}
