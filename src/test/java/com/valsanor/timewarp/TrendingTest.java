/*
 * Drives MainActivity's trending tab and the video pager it opens, idling the main looper in small
 * steps with real-time sleeps so that work done off the main thread can post back. trendingAdapter
 * waits until the TrendingFragment found anywhere in the fragment tree shows a given count,
 * openPager lays out its RecyclerView and clicks a row until a HostFragment sits in fr_container,
 * page waits for one pager page's view, and scanNow clicks that page's scan button. Remote items
 * reach the tab through the app's database, which the splash fills from the remote config file,
 * and storedTrending reads that table. Lists are compared as sorted descriptions, so their order
 * is not checked.
 */
package com.valsanor.timewarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.support.CameraFragment;
import com.google.firebase.FirebaseApp;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import app.support.HostFragment;
import app.support.ServiceComponentBuilder;
import app.support.TrendingAdapter;
import app.support.TrendingFragment;
import app.support.TrendingVideoFragment;
import app.support.WaterfallCameraFragment;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TrendingVideo;
import com.valsanor.timewarp.repository.DataSourceRepository;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.activity.SplashActivity;
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Home tab 0 and the trending pager with "scan now", from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {
    /**
     * Two remote items; only the first carries the waterfall tag.
     */
    private static final String REMOTE_ITEMS = "[{\"link\":\"https://example.com/a.mp4\",\"thumbnail\":\"https://example.com/a.png\","
            + "\"description\":\"Remote one\",\"author\":\"Ann\",\"platform\":\"TikTok\",\"hashTag\":[\"waterfall\"]},"
            + "{\"link\":\"https://example.com/b.mp4\",\"thumbnail\":\"https://example.com/b.png\","
            + "\"description\":\"Remote two\",\"author\":\"Bob\",\"platform\":\"Instagram\",\"hashTag\":[\"timewarp\"]}]";

    @After
    public void clearRemoteConfig() {
        // Without this, a later test would still read this test's remote values.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void theTabListsTheBundledVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TrendingVideo> bundled = new DataSourceRepository(main).fetchLocalTrending();
        // Waits until the tab shows exactly as many items as are bundled.
        TrendingAdapter adapter = trendingAdapter(main, bundled.size());
        // descriptions sorts both sides, so only the set of items matters, not their order.
        assertEquals(descriptions(bundled), descriptions(adapter.items));
    }

    @Test
    public void remoteItemsJoinTheBundledOnes() throws Exception {
        // quote turns the array into a JSON string value, the form in which the remote config
        // holds it.
        remoteConfig("{\"timewarp_trending_video\": " + quote(REMOTE_ITEMS) + "}");
        // The splash screen reads remote config and stores the trending items it holds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the table holds exactly the two remote rows before MainActivity reads it.
        waitFor(() -> storedTrending() == 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TrendingVideo> bundled = new DataSourceRepository(main).fetchLocalTrending();
        // The tab must now show the bundled items plus the two remote ones.
        TrendingAdapter adapter = trendingAdapter(main, bundled.size() + 2);
        List<String> expected = descriptions(bundled);
        expected.addAll(Arrays.asList("Remote one", "Remote two"));
        // A null comparator sorts in natural order, matching the sort inside descriptions.
        expected.sort(null);
        assertEquals(expected, descriptions(adapter.items));
        TrendingVideo one = byDescription(adapter.items, "Remote one");
        assertEquals("Ann", one.getAuthor());
        assertEquals("https://example.com/a.mp4", one.getPath());
    }

    @Test
    public void malformedRemoteJsonLeavesTheBundledList() throws Exception {
        // The value is a string holding a truncated array.
        remoteConfig("{\"timewarp_trending_video\": \"[{\\\"link\\\": \"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TrendingVideo> bundled = new DataSourceRepository(main).fetchLocalTrending();
        // The remote value is queried directly through the view model, without the splash.
        new ViewModelProvider(main).get(TrendingViewModel.class).queryRemoteConfig(main);
        idle();
        // A second MainActivity reads the list afresh after the malformed value was handled; it
        // must still show only the bundled items.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(descriptions(bundled), descriptions(trendingAdapter(again, bundled.size()).items));
    }

    @Test
    public void aTapOpensThePagerOnThatVideoAndSwipingPausesTheOthers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrendingAdapter adapter = trendingAdapter(main, 2);
        // Tapping the second item checks that the pager opens at the tapped video, not at the
        // start of the list.
        TrendingVideo tapped = adapter.items.get(1);
        HostFragment pager = openPager(main, tapped);
        TrendingVideoFragment first = page(pager, 0);
        // assertSame requires the very item object from the adapter, not an equal copy.
        assertSame(tapped, first.previewItem);
        assertEquals(tapped.getDescription(), ((TextView) first.requireView().findViewById(R.id.tv_video_des)).getText().toString());
        // The credit line is the create_by_s_on_s string formatted with the author and the
        // platform.
        assertEquals(main.getString(R.string.create_by_s_on_s, tapped.getAuthor(), tapped.getPlatform()),
                ((TextView) first.requireView().findViewById(R.id.tv_video_credit)).getText().toString());
        waitFor(() -> first.player.getPlayWhenReady());

        ((ViewPager2) pager.requireView().findViewById(R.id.vp_trending)).setCurrentItem(1, false);
        // Page 1 may be created only after the swipe, so page waits for its view.
        TrendingVideoFragment second = page(pager, 1);
        waitFor(() -> second.player != null && second.player.getPlayWhenReady());
        // Once the second page plays, the first page's player is no longer set to play.
        assertTrue(!first.player.getPlayWhenReady());
    }

    @Test
    public void theSwipeTipShowsOnTheFirstVisitOnly() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrendingAdapter adapter = trendingAdapter(main, 2);
        HostFragment pager = openPager(main, adapter.items.get(0));
        View tip = pager.requireView().findViewById(R.id.fr_tip_swipe);
        // The tip appears on the first visit to the pager.
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        // The tip over the pager leaves the swipe it asks for to the pager.
        assertFalse(tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Popping the back stack returns from the pager to the tab.
        main.getSupportFragmentManager().popBackStackImmediate();
        HostFragment second = openPager(main, trendingAdapter(main, 2).items.get(0));
        // 1.5 seconds gives the tip time to show if it were going to; on a second visit it stays
        // GONE.
        idleFor(1500);
        assertEquals(View.GONE, second.requireView().findViewById(R.id.fr_tip_swipe).getVisibility());
    }

    @Test
    public void scanNowOpensTheCameraTheHashtagAsksFor() throws Exception {
        // With all four permissions granted, scan now goes straight to a camera screen without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrendingAdapter adapter = trendingAdapter(main, 2);

        // A video tagged waterfall leads to WaterfallCameraFragment.
        scanNow(openPager(main, byHashTag(adapter.items, "waterfall", true)));
        waitFor(() -> top(main) instanceof WaterfallCameraFragment);

        // Two pops close the camera and then the pager, returning to the tab.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.getSupportFragmentManager().popBackStackImmediate();
        // A video without the waterfall tag leads to the plain CameraFragment.
        scanNow(openPager(main, byHashTag(trendingAdapter(main, 2).items, "waterfall", false)));
        waitFor(() -> top(main) instanceof CameraFragment);
    }

    @Test
    public void scanNowWithPermissionsDeniedOpensTheAppSettings() throws Exception {
        // No permission is granted in this test, so scan now asks for read storage first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HostFragment pager = openPager(main, trendingAdapter(main, 2).items.get(0));
        scanNow(pager);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The denial is delivered straight to the activity's callback rather than through a dialog
        // result.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(main).getNextStartedActivity();
        // After a denial, the app opens its own page in the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        idleFor(1000);
        // The pager stays on top after the detour to settings.
        assertTrue(top(main) instanceof HostFragment);
    }

    private static void remoteConfig(String json) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        // As the app's Firebase start-up and the splash screen's ad set-up do before remote config is read.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // init runs only if no remote config is set yet, so a second call does not set up
        // ConfigAds again.
        if (ConfigAds.getInstance().getRemoteConfig() == null) {
            ConfigAds.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    private static String quote(String text) {
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled; a"b becomes "a\"b".
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static TrendingAdapter trendingAdapter(FragmentActivity activity, int count) throws Exception {
        waitFor(() -> {
            TrendingFragment tab = find(activity.getSupportFragmentManager(), TrendingFragment.class);
            // The tab must have its view and its adapter and show exactly count items; the tab is
            // searched again on each poll.
            return tab != null && tab.getView() != null && tab.trendingAdapter != null && tab.trendingAdapter.getItemCount() == count;
        });
        return find(activity.getSupportFragmentManager(), TrendingFragment.class).trendingAdapter;
    }

    private static HostFragment openPager(FragmentActivity activity, TrendingVideo video) throws Exception {
        TrendingFragment tab = find(activity.getSupportFragmentManager(), TrendingFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_media);
        // An unattached RecyclerView has no rows; measuring at 1080 by 1920 and laying it out
        // binds the rows on screen so the view holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The video must be among the adapter's items and its row must be bound by the layout
        // above, or no view holder is found.
        list.findViewHolderForAdapterPosition(tab.trendingAdapter.items.indexOf(video)).itemView.performClick();
        // Waits for the HostFragment's view as well, since the pages are read from it.
        waitFor(() -> top(activity) instanceof HostFragment && ((HostFragment) top(activity)).getView() != null);
        return (HostFragment) top(activity);
    }

    private static TrendingVideoFragment page(HostFragment pager, int position) throws Exception {
        // The page must exist and have its view before its widgets are read.
        waitFor(() -> pager.adapter.getItemCount() > position && pager.adapter.getItems().get(position).getView() != null);
        return pager.adapter.getItems().get(position);
    }

    private static void scanNow(HostFragment pager) throws Exception {
        ViewPager2 vp = pager.requireView().findViewById(R.id.vp_trending);
        // Clicks the scan button on the page the pager currently shows.
        page(pager, vp.getCurrentItem()).requireView().findViewById(R.id.ln_trending_scan_now).performClick();
        idleFor(100);
    }

    private static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /**
     * Depth-first over the fragment tree; returns the first fragment of the given type, or null if
     * there is none.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Only added fragments are searched, since getChildFragmentManager throws on a
            // fragment with no host.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static TrendingVideo byDescription(List<TrendingVideo> videos, String description) {
        for (TrendingVideo video : videos) if (description.equals(video.getDescription())) return video;
        // Fails the test with the missing description, so a lost item is reported by name.
        throw new AssertionError(description);
    }

    private static TrendingVideo byHashTag(List<TrendingVideo> videos, String tag, boolean tagged) {
        // With tagged true this returns the first video carrying the tag, and with false the first
        // one without it.
        for (TrendingVideo video : videos) if (video.getHashTag().contains(tag) == tagged) return video;
        throw new AssertionError(tag);
    }

    private static List<String> descriptions(List<TrendingVideo> videos) {
        List<String> result = new ArrayList<>();
        for (TrendingVideo video : videos) result.add(video.getDescription());
        // Sorting makes two lists with the same items compare equal whatever their order.
        result.sort(null);
        return result;
    }

    private static void idle() throws Exception {
        idleFor(500);
    }

    private static void idleFor(long millis) throws Exception {
        // Steps of 100 ms: 1500 gives 15 rounds, 1.5 seconds of looper time and about 150 ms of
        // real sleep.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The trending rows the app's database holds, read off the main thread as Room asks. */
    private static int storedTrending() {
        ServiceComponentBuilder component = (ServiceComponentBuilder) App.getInstance().generatedComponent();
        // supplyAsync runs the query on a pool thread, and join waits for it and rethrows any
        // failure wrapped in a CompletionException.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return component.database().getTrendingDao().getTrendingVideos().size();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).join();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 500 rounds, each advancing the looper clock 100 ms and sleeping 20 ms: up to 50
        // seconds of looper time and about 10 seconds of real time before the assert.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
