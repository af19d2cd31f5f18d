/*
 * Places a banner ad into a caller's container view, with the ad network chosen by name:
 * loadBanner reads the backup banner config from ConfigAds, while loadBannerDetail uses the
 * AdsDetail it is given. In the branches that build a Google ad view, the view is sized to full
 * width with a pixel height derived from an ad size, the load is started, the container's old
 * children are destroyed and removed, the new view is added, and paid-event and ad listeners are
 * attached. A failure to add the view is caught and reported through TextHelper, and the branch
 * carries on. loadBannerDetail can also reuse a banner already loaded by bannerHelper. When none
 * is ready, it asks ConfigAds for all banner configs and continues in BannerAdsLoader.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.Unit;

/**
 * Holds no state besides bannerHelper. Each branch that builds a view replaces the container's
 * children rather than appending to them.
 */
public final class BannerAdManager {

    /**
     * Supplies preloaded banners and the ad size for collapsible banners. It starts non-null but
     * is public and mutable, so loadBannerDetail null-checks it before each use.
     */
    public BannerAdsLoader2 bannerHelper = new BannerAdsLoader2();

    /**
     * Destroys each Google BaseAdView child so it is torn down, not just detached. Children of any
     * other type are left alone and are only detached by the caller's removeAllViews.
     */
    private static void destroyOldBanners(ViewGroup viewContain) {
        for (int i = 0; i < viewContain.getChildCount(); i++) {
            View child = viewContain.getChildAt(i);
            if (child instanceof BaseAdView) {
                ((BaseAdView) child).destroy();
            }
        }
    }

    /**
     * Returns an anchored adaptive banner size whose dp width is the pixel width divided by screen
     * density. The pixel width is the container's width, or the display width if the container is
     * not laid out yet. Returns null when width or density is zero or anything throws; callers
     * then use AdSize.BANNER. Example: a 1080 px container at density 2.75 gives (int)(1080 /
     * 2.75) = 392 dp.
     */
    public final AdSize getAdaptiveSize(Context context, View viewContain) {
        Display display;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 30 the display comes straight from the context. Before that, only an
            // Activity context yields one through its WindowManager; any other context leaves
            // display null.
            if (Build.VERSION.SDK_INT >= 30) {
                display = context.getDisplay();
            } else {
                Activity activity = context instanceof Activity ? (Activity) context : null;
                display = null;
                if (activity != null) {
                    WindowManager windowManager = activity.getWindowManager();
                    if (windowManager != null) {
                        display = windowManager.getDefaultDisplay();
                    }
                }
            }
            // From API 30 the system resources' metrics are used, and the display is consulted
            // only if they report zero density. Before API 30 the metrics come from the display,
            // and they keep their zero defaults when there is no display.
            if (Build.VERSION.SDK_INT >= 30) {
                displayMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
                if (displayMetrics.density == 0.0f && display != null) {
                    display.getMetrics(displayMetrics);
                }
            } else if (display != null) {
                display.getMetrics(displayMetrics);
            }
            float density = displayMetrics.density;
            float width = viewContain.getWidth();
            // A container that has not been laid out reports width 0, so the full screen width is
            // used instead.
            if (width == 0.0f) {
                width = (float) displayMetrics.widthPixels;
            }
            // A zero width or density would give a meaningless or infinite dp width. Returning
            // null makes the caller fall back to the fixed BANNER size.
            if (width == 0.0f || density == 0.0f) {
                return null;
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (width / density));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Loads a banner from the backup configuration instead of a caller-supplied one. A name
     * matching none of the five branches does nothing at all. The AD_IRON and AD_MAX branches only
     * call logDebug and load nothing.
     */
    public final void loadBanner(Activity activity, ViewGroup viewContain, String screen, String trackingScreen, final StringEventSink bannerEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewContain, "viewContain");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Intrinsics.checkNotNullParameter(bannerEventListener, "bannerEventListener");
        BackUpAdsDto backUpAds = ConfigAds.getInstance().getBackupBannerDto();
        String adsName = backUpAds.getAdsName();
        // Names are compared as strings against the AdsName values, so a null or unknown name
        // falls through every branch.
        if (Intrinsics.areEqual(adsName, AdsName.AD_MANAGER.getValue())) {
            String idAds = backUpAds.getIdAds();
            // Created here, but only used by the ad listener attached at the end of this branch.
            AdManagerLoadTask adManagerLoadTask = new AdManagerLoadTask(bannerEventListener, screen, trackingScreen);
            final AdManagerAdView adManagerAdView = new AdManagerAdView(activity);

            AdSize bannerAdSize = getAdaptiveSize(activity, viewContain);
            if (bannerAdSize == null) {
                bannerAdSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(bannerAdSize, "BANNER");
            }
            adManagerAdView.setAdSize(bannerAdSize);
            try {
                // The size is read back from the view and its first entry is used, so the layout
                // height follows the size the view actually holds.
                AdSize[] adSizes = adManagerAdView.getAdSizes();
                if (adSizes != null) {
                    Intrinsics.checkNotNullExpressionValue(adSizes, "adSizes");

                    AdSize bannerSize = ArraysKt.firstOrNull(adSizes);
                    if (bannerSize != null) {
                        // banner height in px; stays 0 when the conversion fails
                        int heightPx = 0;
                        try {
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp height becomes
                            // pixels: 50 dp at density 2.75 gives 137.5, which is truncated to
                            // 137.
                            heightPx = (int) TypedValue.applyDimension(1, bannerSize.getHeight(), activity.getResources().getDisplayMetrics());
                        } catch (Exception e) {
                        }
                        // Width -1 is MATCH_PARENT, so the banner spans the container while its
                        // height stays fixed.
                        adManagerAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                    }
                }
            } catch (Throwable th) {
                // A sizing failure is swallowed; the view keeps its existing layout params and
                // loading goes on.
                Numbers.failure(th);
            }

            adManagerAdView.setAdUnitId(idAds);
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            // Loading starts before the view is placed in the container, so a later failure to add
            // it does not cancel this request.
            adManagerAdView.loadAd(request);
            // Paid-event callbacks go to a listener that is given the activity, the ad unit id and
            // this view.
            adManagerAdView.setOnPaidEventListener(new AdManagerPaidEventListener(activity, idAds, adManagerAdView));
            Object addResult = null;
            try {
                // The container holds only this banner, so any earlier banner view is destroyed
                // and dropped first.
                destroyOldBanners(viewContain);
                viewContain.removeAllViews();
                viewContain.addView(adManagerAdView);
                addResult = Unit.INSTANCE;
            } catch (Throwable th2) {
                addResult = Numbers.failure(th2);
            }
            // addResult is Unit.INSTANCE on success or the Numbers.failure value on a throw. Only
            // the latter yields a non-null throwable here.
            Throwable throwable = ResultBox.exceptionOrNull(addResult);
            if (throwable != null) {
                // The failure is only reported, and the branch continues, so the ad listener is
                // still attached even if the view never reached the container.
                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                TextHelper.logAdsName(AdsName.AD_MANAGER, s, " cant add ads", "message");
            }

            // The listener receives the event sink, both screen names, the activity, the load
            // tracker and the view, which is everything it has to act on load results.
            adManagerAdView.setAdListener(new AdManagerBannerListener2(bannerEventListener, screen, trackingScreen, activity, adManagerLoadTask, adManagerAdView));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MOB.getValue())) {
            String idAds = backUpAds.getIdAds();
            // Only consumed by the ad listener attached at the end of this branch.
            AdMobLoadAction3 adsAction = new AdMobLoadAction3(bannerEventListener, screen, trackingScreen);
            final AdView adView = new AdView(activity);
            AdSize adSize = getAdaptiveSize(activity, viewContain);
            if (adSize == null) {
                adSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(idAds);
            Object addResult = null;
            try {
                AdSize currentSize = adView.getAdSize();
                if (currentSize != null) {
                    // banner height in px; stays 0 when the conversion fails
                    int heightPx = 0;
                    try {
                        heightPx = (int) TypedValue.applyDimension(1, currentSize.getHeight(), activity.getResources().getDisplayMetrics());
                    } catch (Exception e) {
                    }
                    adView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                }
            } catch (Throwable th) {
                Numbers.failure(th);
            }

            AdRequest build = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
            // A plain request with no extras, so this banner is not collapsible, unlike the one in
            // loadBannerDetail.
            adView.loadAd(build);
            adView.setOnPaidEventListener(new BannerPaidEventListener(activity, idAds, adView));

            try {
                destroyOldBanners(viewContain);
                viewContain.removeAllViews();
                viewContain.addView(adView);
                addResult = Unit.INSTANCE;
            } catch (Throwable th2) {
                addResult = Numbers.failure(th2);
            }

            Throwable throwable = ResultBox.exceptionOrNull(addResult);
            if (throwable != null) {
                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                TextHelper.logAdsName(AdsName.AD_MOB, s, " cant add ads", "message");
            }
            adView.setAdListener(new FanBannerListener2(bannerEventListener, screen, trackingScreen, activity, adsAction, adView));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_FAN.getValue())) {
            String idAds = backUpAds.getIdAds();
            FanLoadTracker adsAction = new FanLoadTracker(bannerEventListener, screen, trackingScreen);
            // The Facebook view takes its placement id at construction and has a fixed 50 dp
            // height, so no adaptive sizing is applied.
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, idAds, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // The view is not added to viewContain here. The container goes to FanBannerListener
            // together with the view, and that listener is bound through the load config rather
            // than a setter.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FanBannerListener(bannerEventListener, screen, trackingScreen, adsAction, activity, adView, viewContain)).build());
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_IRON.getValue())) {
            // No load happens for this name; the event sink is only told through logDebug.
            bannerEventListener.logDebug(screen, AdsName.AD_IRON.getValue(), trackingScreen);
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MAX.getValue())) {
            bannerEventListener.logDebug(screen, AdsName.AD_MAX.getValue(), trackingScreen);
        }
    }

    /**
     * Loads a banner for a given AdsDetail, with the network chosen by its ads name. Only the
     * AD_MOB branch uses bannerHelper and the collapsible flag; every other branch ignores
     * collapsible. Unknown names go straight to logDebug.
     */
    public final void loadBannerDetail(Activity activity, ViewGroup viewContain, String screen, AdsDetail adsDetail, boolean collapsible, String trackingScreen, final AdBannerHelper bannerEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewContain, "viewContain");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(adsDetail, "adsDetail");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Intrinsics.checkNotNullParameter(bannerEventListener, "bannerEventListener");
        String adsName = adsDetail.getAdsName();
        // Shared slot: it holds the add result on the collapsible path, or the first usable
        // preloaded banner on the non-collapsible path.
        Object obj = null;
        if (Intrinsics.areEqual(adsName, AdsName.AD_MOB.getValue())) {
            // Reports a missing helper. The work below is then skipped because each path checks
            // the helper for null again before using it.
            if (this.bannerHelper == null) {
                bannerEventListener.logDebug(screen, adsDetail.getAdsName(), trackingScreen);
            }
            if (collapsible) {
                BannerAdsLoader2 loader = this.bannerHelper;
                if (loader != null) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(screen, "screen");
                    Intrinsics.checkNotNullParameter(viewContain, "viewContain");
                    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
                    Intrinsics.checkNotNullParameter(adsDetail, "adsDetail");
                    Intrinsics.checkNotNullParameter(bannerEventListener, "mAdsListener");
                    Activity weakActivity = (Activity) new WeakReference<>(activity).get();

                    // Tracking on this path is BEFORE_LOAD first, then exactly one of
                    // ACTIVITY_DESTROY, START_LOAD or NO_INTERNET_OR_PURCHASED.
                    AdsTracker.INSTANCE.track(weakActivity, ActionAdsName.BANNER, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");

                    if (weakActivity == null) {
                        AdsTracker.INSTANCE.track(weakActivity, ActionAdsName.BANNER, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue());
                        bannerEventListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
                    } else {
                        boolean canLoad = false;
                        // Loading needs a network connection, and neither KEY_APP_REMOVE_ADS nor
                        // KEY_APP_PURCHASE may be true. Missing keys count as false.
                        if (NetworkUtils.isNetworkAvailable(weakActivity)
                                && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
                                && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false)) {
                            canLoad = true;
                        }

                        if (canLoad) {

                            AdsTracker.INSTANCE.track(weakActivity, ActionAdsName.BANNER, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
                            final AdView adView = new AdView(activity);
                            // The size comes from the loader rather than getAdaptiveSize, so the
                            // container width plays no part in collapsible banners.
                            adView.setAdSize(loader.getAdSize(activity));
                            try {
                                AdSize currentSize = adView.getAdSize();
                                if (currentSize != null) {
                                    // banner height in px; stays 0 when the conversion fails
                                    int heightPx = 0;
                                    try {
                                        heightPx = (int) TypedValue.applyDimension(1, currentSize.getHeight(), activity.getResources().getDisplayMetrics());
                                    } catch (Exception e) {
                                    }
                                    adView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                                }
                            } catch (Throwable th) {
                                Numbers.failure(th);
                            }
                            adView.setAdUnitId(adsDetail.getIdAds());
                            // The collapsible extra goes to the AdMob adapter as a network extras
                            // bundle. The value bottom anchors the collapsible banner to the
                            // bottom edge.
                            AdRequest.Builder builder = new AdRequest.Builder();
                            Bundle bundle = new Bundle();
                            bundle.putString("collapsible", "bottom");
                            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                            adView.loadAd(builder.build());
                            // Paid events get the activity read from the weak reference and the
                            // full AdsDetail, rather than a bare ad unit id.
                            adView.setOnPaidEventListener(new AdMobPaidEventListener2(weakActivity, adsDetail, adView));

                            try {
                                destroyOldBanners(viewContain);
                                viewContain.removeAllViews();
                                viewContain.addView(adView);
                                obj = Unit.INSTANCE;
                            } catch (Throwable th2) {
                                obj = Numbers.failure(th2);
                            }

                            Throwable throwable = ResultBox.exceptionOrNull(obj);
                            if (throwable != null) {
                                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                                TextHelper.logAdsName(AdsName.AD_MOB, s, " cant add ads", "message");
                            }

                            // Unlike in loadBanner, this listener also receives the loader, the
                            // original activity and the container.
                            adView.setAdListener(new BannerAdMobListener(bannerEventListener, screen, adsDetail, trackingScreen, weakActivity, loader, activity, viewContain));
                        } else {
                            AdsTracker.INSTANCE.track(weakActivity, ActionAdsName.BANNER, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name");
                            bannerEventListener.logDebug(screen, AdsName.AD_MOB.getValue(), trackingScreen);
                        }
                    }
                }
            } else {
                // Non-collapsible path: before starting a new request, look for a banner the
                // helper has already loaded.
                BannerAdsLoader2 itemsLoader = this.bannerHelper;
                boolean hasLoadedAd = false;
                if (itemsLoader != null) {
                    if (!itemsLoader.items.isEmpty()) {
                        Iterator it = itemsLoader.items.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            BaseLoadedAdsDto dto = (BaseLoadedAdsDto) next;
                            // A candidate must be flagged as loaded and still hold an ad object.
                            // The first such entry wins and the scan stops.
                            if (dto.isLoaded() && dto.getLoadedAd() != null) {
                                obj = next;
                                break;
                            }
                        }

                        // obj is still null here unless the scan found a candidate, since the
                        // collapsible path that also writes it was not taken.
                        if ((BaseLoadedAdsDto) obj != null) {
                            hasLoadedAd = true;
                        }
                    }
                }
                if (hasLoadedAd) {
                    BannerAdsLoader2 loader = this.bannerHelper;
                    if (loader != null) {
                        // Shows the preloaded banner. The two CommonAdsAction wrappers carry the
                        // sink, screen, detail and tracking screen into whatever callbacks showAds
                        // runs.
                        loader.showAds(activity, viewContain, screen, true, bannerEventListener, new CommonAdsAction(new AdsActionLambda(bannerEventListener, screen, adsDetail, trackingScreen)), new CommonAdsAction(new AdsNameReportAction(bannerEventListener, screen, adsDetail, trackingScreen)));
                    }
                } else {
                    BannerAdsLoader2 loader = this.bannerHelper;
                    if (loader != null) {
                        CommonAdsAction loadAction = new CommonAdsAction(new AdsLoadAction(bannerEventListener, screen, adsDetail, trackingScreen));
                        CommonAdsAction fallbackAction = new CommonAdsAction(new BannerFallbackAction(this, activity, viewContain, screen, bannerEventListener, adsDetail, trackingScreen));
                        AdsTrackingDelegate callback = new AdsTrackingDelegate(bannerEventListener, fallbackAction, loadAction);
                        // With no usable preloaded banner, all banner configs are requested from
                        // ConfigAds and BannerAdsLoader continues with the helper. The delegate
                        // wraps both the load action and the fallback action, which holds this
                        // manager, the activity and the container.
                        ConfigAds.getInstance().getAllBannerAds(new BannerAdsLoader(loader, activity, screen, callback, trackingScreen, bannerEventListener));
                    }
                }
            }
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MANAGER.getValue())) {
            // Same steps as the AD_MANAGER branch of loadBanner, except that the unit id and
            // paid-event data come from adsDetail.
            final AdManagerAdView adManagerAdView = new AdManagerAdView(activity);
            AdSize adaptiveSize = getAdaptiveSize(activity, viewContain);
            if (adaptiveSize == null) {
                adaptiveSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adaptiveSize, "BANNER");
            }
            adManagerAdView.setAdSize(adaptiveSize);
            try {
                AdSize[] adSizes = adManagerAdView.getAdSizes();
                if (adSizes != null) {
                    Intrinsics.checkNotNullExpressionValue(adSizes, "adSizes");
                    AdSize bannerSize = ArraysKt.firstOrNull(adSizes);
                    if (bannerSize != null) {
                        // banner height in px; stays 0 when the conversion fails
                        int heightPx = 0;
                        try {
                            heightPx = (int) TypedValue.applyDimension(1, bannerSize.getHeight(), activity.getResources().getDisplayMetrics());
                        } catch (Exception e) {
                        }
                        adManagerAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                    }
                }
            } catch (Throwable th) {
                Numbers.failure(th);
            }
            adManagerAdView.setAdUnitId(adsDetail.getIdAds());
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            adManagerAdView.loadAd(request);
            adManagerAdView.setOnPaidEventListener(new AdManagerBannerPaidListener(activity, adsDetail, adManagerAdView));
            Object addResult = null;
            try {
                destroyOldBanners(viewContain);
                viewContain.removeAllViews();
                viewContain.addView(adManagerAdView);
                addResult = Unit.INSTANCE;
            } catch (Throwable th2) {
                addResult = Numbers.failure(th2);
            }

            Throwable throwable = ResultBox.exceptionOrNull(addResult);
            if (throwable != null) {
                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                TextHelper.logAdsName(AdsName.AD_MANAGER, s, " cant add ads", "message");
            }
            // This listener additionally receives this manager and the container, unlike its
            // counterpart in loadBanner.
            adManagerAdView.setAdListener(new AdManagerBannerListener(bannerEventListener, screen, adsDetail, trackingScreen, activity, this, viewContain, adManagerAdView));
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_FAN.getValue())) {
            // A fixed 50 dp Facebook banner. Placing it is left to FacebookBannerListener, which
            // receives this manager, the activity, the container and the view.
            final com.facebook.ads.AdView fanAdView = new com.facebook.ads.AdView(activity, adsDetail.getIdAds(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            fanAdView.loadAd(fanAdView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this, activity, viewContain, screen, trackingScreen, bannerEventListener, fanAdView)).build());
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_IRON.getValue())) {
            // IronSource is initialised for the banner unit with the id from adsDetail on every
            // call, before any banner layout is created.
            IronSource.init(activity, adsDetail.getIdAds(), IronSource.AD_UNIT.BANNER);
            try {
                // The layout kept in ConfigAds from the previous call is destroyed first. A
                // failure there is caught so the new banner still loads.
                IronSource.destroyBanner(ConfigAds.getInstance().mIronBannerLayout);
            } catch (Exception exception) {
                Intrinsics.checkNotNullParameter(TextHelper.newBuilderFrom("loadBannerIron,cancel banner:").append(Numbers.stackTraceOf(exception)).toString(), "message");
            }
            final ISBannerSize bannerSize = ISBannerSize.BANNER;
            // setAdaptive is called on the shared static ISBannerSize.BANNER object itself, so the
            // flag stays set on it for every later use.
            bannerSize.setAdaptive(true);
            final IronSourceBannerLayout bannerLayout = IronSource.createBanner(activity, bannerSize);
            Object addResult = null;
            try {
                // No destroyOldBanners call is made here; the earlier IronSource layout was
                // already handled by destroyBanner above.
                viewContain.removeAllViews();
                viewContain.addView(bannerLayout);
                addResult = Unit.INSTANCE;
            } catch (Throwable th) {
                addResult = Numbers.failure(th);
            }

            Throwable throwable = ResultBox.exceptionOrNull(addResult);
            if (throwable != null) {
                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                TextHelper.logAdsName(AdsName.AD_IRON, s, " cant add ads", "message");
            }
            // The listener is attached before loadBanner, so it is in place when load callbacks
            // arrive.
            bannerLayout.setBannerListener(new IronSourceBannerListener(activity, bannerEventListener, screen, trackingScreen, this, viewContain));
            try {
                IronSource.loadBanner(bannerLayout);
            } catch (Exception exception) {
                // A load that throws is reported through logDebug instead of propagating to the
                // caller.
                bannerEventListener.logDebug(screen, AdsName.AD_IRON.getValue(), trackingScreen);
            }
            // Stored even if loading threw, so the next IronSource call destroys this layout
            // before creating another.
            ConfigAds.getInstance().mIronBannerLayout = bannerLayout;
        } else if (Intrinsics.areEqual(adsName, AdsName.AD_MAX.getValue())) {
            final MaxAdView maxAdView = new MaxAdView(adsDetail.getIdAds(), activity);

            // Adaptive height in dp for this activity. A non-positive value falls back to 90 dp on
            // tablets or 50 dp otherwise.
            int height = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
            if (height <= 0) {
                height = AppLovinSdkUtils.isTablet(activity) ? 90 : 50;
            }
            // Converted to pixels for the layout height: 50 dp at density 3.0 gives 150 px.
            int dpToPx = AppLovinSdkUtils.dpToPx(activity, height);

            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, dpToPx));

            // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), which centres the
            // ad inside the full-width view.
            maxAdView.setGravity(17);
            // Requests adaptive rendering, matching the adaptive height used for the layout above.
            maxAdView.setExtraParameter("adaptive_banner", "true");
            maxAdView.setRevenueListener(new AppLovinRevenueListener(activity, adsDetail));
            Object addResult = null;
            try {
                viewContain.removeAllViews();
                viewContain.addView(maxAdView);
                addResult = Unit.INSTANCE;
            } catch (Throwable th) {
                addResult = Numbers.failure(th);
            }

            Throwable throwable = ResultBox.exceptionOrNull(addResult);
            if (throwable != null) {
                StringBuilder s = TextHelper.newBuilderFrom("banner ");
                TextHelper.logAdsName(AdsName.AD_MAX, s, " cant add ads", "message");
            }

            maxAdView.setListener(new BannerAdListener(activity, screen, bannerEventListener, trackingScreen, maxAdView, this, viewContain));
            // The load starts last, after the view is in the container and its listener and
            // revenue listener are set.
            maxAdView.loadAd();
        } else {
            // Names matching no branch are only reported; nothing is loaded and the container is
            // left untouched.
            bannerEventListener.logDebug(screen, adsDetail.getAdsName(), trackingScreen);
        }
    }
}
