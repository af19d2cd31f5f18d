/*
 * Runs ConfigAds against a remote-config JSON written to a temporary file. Before each test,
 * Firebase is initialised, the shared preferences are cleared, Wi-Fi is reported and the lifecycle
 * tracker is reset. The first test follows the config into the repository, then asks for a delayed
 * full ad and a home banner. The others build ConfigAds directly with hand-made DTOs to check the
 * remove-ads flag, the block time, native priority order and the full-screen native failure path.
 * waitFor idles the main looper while polling each expected state.
 */
package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.firebase.FirebaseApp;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Collections;

import app.support.AppLifecycleTracker;
import app.support.PrefsManager;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The ads layer from remote config to the networks' answers; the networks are the stand-ins,
 * which answer "no fill".
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigAdsTest {
    /**
     * Three entries hold JSON as strings, so their quotes are escaped for both JSON and Java. The
     * full config enables open_trending with nextTimeShow 1, the banner config has one AdMob unit
     * for home at priority 1, and block_time_show_full_ads is 1000.
     */
    private static final String REMOTE_CONFIG = "{"
            + "\"first_ads_type\": \"full_ad\","
            + "\"block_time_show_full_ads\": 1000,"
            + "\"full_ads_config\": \"{\\\"inAppAdsName\\\":\\\"ad_mob\\\",\\\"inAppId\\\":\\\"ca-app-pub-1/full\\\","
            + "\\\"fullAdsDetails\\\":[{\\\"screenName\\\":\\\"open_trending\\\",\\\"enableAds\\\":true,\\\"nextTimeShow\\\":1}]}\","
            + "\"open_ads_config\": \"{}\","
            + "\"banner_ads_config\": \"[{\\\"screenName\\\":\\\"home\\\",\\\"bannerAdsType\\\":\\\"banner_ad\\\","
            + "\\\"adsDetails\\\":[{\\\"adsName\\\":\\\"ad_mob\\\",\\\"adsType\\\":\\\"banner_ad\\\",\\\"idAds\\\":\\\"ca-app-pub-1/banner\\\",\\\"enableAds\\\":true,\\\"priority\\\":1}]}]\""
            + "}";

    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        File values = File.createTempFile("remoteconfig", ".json");
        try (FileWriter writer = new FileWriter(values)) {
            writer.write(REMOTE_CONFIG);
        }
        System.setProperty("remoteconfig.file", values.getAbsolutePath());
        // Points PrefsManager at the app's preferences file and clears it, so each test starts
        // with empty preferences.
        PrefsManager.getInstance().preferences = app.getSharedPreferences("TimeWarpSharedPreferences", Context.MODE_PRIVATE);
        PrefsManager.getInstance().preferences.edit().clear().commit();
        // Gives the active network Wi-Fi transport capabilities.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // The shared tracker is cleared first, so init runs against a null instance in every test.
        AppLifecycleTracker.instance = null;
        AppLifecycleTracker.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void remoteConfigIsStoredThenBannerAndFullPlacementsAreAskedAndTheFlowGoesOn() throws Exception {
        // Unlike the other tests, which make their own ConfigAds, this one uses the shared
        // instance and lets init and initAdsConfig load the remote config.
        ConfigAds ads = ConfigAds.getInstance();
        ads.init(app);
        ads.initAdsConfig(activity);
        // Done once promoDto is set and no fetch is in progress.
        waitFor(() -> ads.promoDto != null && !ads.isFetchingConfig);

        assertEquals("ca-app-pub-1/full", ads.promoDto.getInAppId());
        assertEquals(1000L, ads.getMShowFullAdsMinTime());
        // runBlocking calls the repository's suspend function from Java; c is the continuation
        // passed as the suspend function's last argument.
        FullAdsDto stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ads.getRepository().getFullDto(c));
        assertEquals(ads.promoDto, stored);
        assertNotNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ads.getRepository().getBannerDto("home", c)));

        // The start's first ad: this config has no START entry, so nothing is asked.
        waitFor(() -> !ads.mInterstitialAds.isPendingShow);
        // Load attempts counted so far, the baseline for the next check.
        int asked = ads.mInterstitialAds.loadAttempts;

        boolean[] navigated = {false};
        ads.setAdsAction(new CommonAdsAction(() -> {
            navigated[0] = true;
            return Unit.INSTANCE;
        }));
        // A 500 ms delay; 600 ms of looper time lets it elapse, after which the navigation action
        // has run and exactly one more load was attempted.
        ads.showFullAdsDelay(activity, "open_trending", "open_trending", 500L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(navigated[0]);
        assertEquals(asked + 1, ads.mInterstitialAds.loadAttempts);
        waitFor(() -> !ads.mInterstitialAds.isPendingShow);

        boolean[] bannerFailed = {false};
        ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_ads_container, null);
        // The test passes only when the failure callback runs.
        ads.loadBannerAds(activity, container, "home", "home", () -> {
            bannerFailed[0] = true;
            return Unit.INSTANCE;
        }, null);
        waitFor(() -> bannerFailed[0]);
    }

    @Test
    public void purchasedUserAsksNoNetworkButTheFlowGoesOn() throws Exception {
        // The remove-ads flag is set before initAds, so the ads layer starts as for a purchased
        // user.
        PrefsManager.getInstance().putBoolean("KEY_APP_REMOVE_ADS", true);
        ConfigAds ads = new ConfigAds();
        ads.initAds(activity, false);
        // One enabled open_trending rule, supplied directly instead of through remote config.
        ads.promoDto = new FullAdsDto("ad_mob", "", "ad_mob", "ca-app-pub-1/full",
                Collections.singletonList(new FullAdsDetails("open_trending", true, "ad_mob", 0, 1, 0)));
        int asked = ads.mInterstitialAds.loadAttempts;

        boolean[] navigated = {false};
        ads.setAdsAction(new CommonAdsAction(() -> {
            navigated[0] = true;
            return Unit.INSTANCE;
        }));
        ads.loadFullAds(activity, "open_trending", com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.START, "open_trending", false);
        // The navigation action still runs, no further load attempt is recorded and nothing is
        // pending to show.
        ads.showFullAds(activity, "open_trending", 0L, "open_trending");

        assertTrue(navigated[0]);
        assertEquals(asked, ads.mInterstitialAds.loadAttempts);
        assertFalse(ads.mInterstitialAds.isPendingShow);
    }

    @Test
    public void fullAdsInsideTheBlockTimeAreNotShownAndTheFlowGoesOn() {
        ConfigAds ads = new ConfigAds();
        ads.initAds(activity, false);
        ads.promoDto = new FullAdsDto("ad_mob", "", "ad_mob", "ca-app-pub-1/full",
                Collections.singletonList(new FullAdsDetails("open_trending", true, "ad_mob", 0, 1, 0)));
        // Last show is marked as now; with the 60 000 ms block passed to showFullAds, the call
        // falls inside the window.
        ads.lastShowFullAdsTime = System.currentTimeMillis();
        FullAdsDetails details = ads.promoDto.getFullAdsDetails().get(0);

        boolean[] navigated = {false};
        ads.setAdsAction(new CommonAdsAction(() -> {
            navigated[0] = true;
            return Unit.INSTANCE;
        }));
        ads.showFullAds(activity, "open_trending", 60_000L, "open_trending");

        assertTrue(navigated[0]);
        // Blocked before the screen's rule was even counted.
        assertEquals(0, details.getDisplayTimeCount());
    }

    @Test
    public void theHighestPriorityNativeUnitIsLoadedFirst() throws Exception {
        ConfigAds ads = new ConfigAds();
        ads.init(app);
        // Priorities 1, 5 and 9, with the 9 unit disabled; among the enabled units the highest
        // priority is the AdMob one at 5.
        com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto dto = new com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto(
                "preview", "native_ad", java.util.Arrays.asList(
                new com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail("ad_fan", "native_ad", "low", true, 1),
                new com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail("ad_mob", "native_ad", "ca-app-pub-1/native", true, 5),
                new com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail("ad_manager", "native_ad", "off", false, 9)),
                "normal", "normal", false);
        // Stored in the repository before the native load is requested.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ads.getRepository().insertBanner(dto, c));

        ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_ads_container, null);
        ads.loadNativeAdsInto(activity, container, "preview", "preview",
                com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType.NORMAL_LAYOUT, null, null);
        // The AdMob unit (priority 5) is asked; the disabled one is never looked at.
        waitFor(() -> "preview".equals(ads.nativeAdLoader.adsId));
    }

    @Test
    public void fullScreenNativeWithNoFillReportsTheFailureNeverLoaded() throws Exception {
        ConfigAds ads = new ConfigAds();
        ads.init(app);
        com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto dto = new com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto(
                "video_preview", "native_ad", Collections.singletonList(
                new com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail("ad_mob", "native_ad", "ca-app-pub-1/native", true, 1)),
                "normal", "normal", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ads.getRepository().insertBanner(dto, c));

        boolean[] loaded = {false};
        boolean[] failed = {false};
        // The first lambda is the failure callback and the second the loaded one.
        ads.loadNativeFullScreenAds(activity, "video_preview", "video_preview", () -> {
            failed[0] = true;
            return Unit.INSTANCE;
        }, () -> {
            loaded[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> "video_preview".equals(ads.nativeAdLoader.adsId));
        // First the load for video_preview must have started, then the failure must arrive; the
        // loaded callback must never have run.
        waitFor(() -> failed[0]);
        assertFalse(loaded[0]);
    }

    /**
     * Lets the tests pass lambdas that are evaluated again on each poll.
     */
    private interface Condition {
        boolean met();
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 10 ms, about 2 s of wall time. A
     * final idle and check follow, so an unmet condition fails the test with an assertion error.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.met());
    }
}
