/*
 * Drives MainActivity and its home fragment through Robolectric, idling the paused main looper for
 * animations and posted work. start() builds a new activity on each call, while the application
 * and its shared preferences stay the same within a test; the policy and tip tests rely on that
 * for their second start. answer() plays the permission flow by delivering the result intent the
 * system would send. The back-press test counts presses against the exit window.
 */
package com.valsanor.timewarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity (the policy sheet) and the home screen it opens: tabs, filter panel, camera permissions, first-use tip
 * and the back-press chain that ends in ExitActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts MainActivity, the screen the splash hands over to. */
    private static FragmentActivity start() {
        // Each call builds and resumes a new MainActivity and idles 1 s for its posted start-up
        // work.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    private static View view(FragmentActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Clicks the camera card and gives the panel's animation 1 s.
     */
    private static void openPanel(FragmentActivity activity) {
        view(activity, R.id.card_camera).performClick();
        idle(1000);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /**
     * Compared by name, since the fragment classes are not imported here.
     */
    private static void assertShown(FragmentActivity activity, String fragmentClass) {
        assertEquals(fragmentClass, shown(activity).getClass().getName());
    }

    /**
     * Answers the permission dialog the activity opened, the way the system hands the answer back,
     * and returns the permission asked.
     */
    private static String answer(FragmentActivity activity, boolean grant) {
        // Only the first permission of the latest request is answered; the for-result intent
        // started by the request is the dialog that the result is delivered to.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        String permission = request.requestedPermissions[0];
        if (grant) {
            // Also granted in the shadow application, so later permission checks agree with the
            // result.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // The extras carry the permission names and one result code, as the platform returns them
        // for a permissions request.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, result);
        idle(1000);
        return permission;
    }

    @Test
    public void policySheetShowsUntilItsTickIsTappedThenNotAgain() throws Exception {
        FragmentActivity activity = start();
        // The policy sheet is the latest dialog right after start.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ln_policy_accept).performClick();
        // Up to 50 rounds of real sleep and looper idling, until the sheet closes.
        for (int i = 0; i < 50 && sheet.isShowing(); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertFalse(sheet.isShowing());
        // Accepting stores policyOpenApp as true in TimeWarpSharedPreferences.
        assertTrue(activity.getSharedPreferences("TimeWarpSharedPreferences", 0).getBoolean("policyOpenApp", false));
        // A second start in the same test finds policyOpenApp set and shows no new dialog, so the
        // latest dialog is still the old sheet.
        start();
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeShowsTwoTabsAndTheTabsSwitchThePager() {
        FragmentActivity activity = start();
        assertShown(activity, "app.support.TimewarpFragment");
        ViewPager2 pager = (ViewPager2) view(activity, R.id.vp_home);
        // Both page fragments must be among the home fragment's children, in any order.
        assertEquals(2, pager.getAdapter().getItemCount());
        List<String> pages = new ArrayList<>();
        for (Fragment page : shown(activity).getChildFragmentManager().getFragments()) {
            pages.add(page.getClass().getName());
        }
        assertTrue(pages.contains("app.support.TrendingFragment"));
        assertTrue(pages.contains("app.support.MediaGalleryFragment"));
        TextView title = (TextView) view(activity, R.id.tv_toolbar_title);
        assertEquals(activity.getString(R.string.trending_video), title.getText().toString());

        // Gallery tab: pager page 1, the gallery title and the gallery icon selected.
        view(activity, R.id.ln_gallery).performClick();
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.gallery), title.getText().toString());
        assertTrue(view(activity, R.id.iv_bot_gallery).isSelected());

        view(activity, R.id.ln_trending).performClick();
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(view(activity, R.id.iv_bot_trending).isSelected());
    }

    @Test
    public void cameraCardOpensTheFilterPanel() {
        FragmentActivity activity = start();
        assertEquals(View.GONE, view(activity, R.id.cl_filter_select).getVisibility());
        openPanel(activity);
        assertEquals(View.VISIBLE, view(activity, R.id.cl_filter_select).getVisibility());
    }

    @Test
    public void timeWarpAsksCameraThenMicrophoneAndOpensItsCameraWhoseGalleryButtonGoesToTheGalleryTab() {
        FragmentActivity activity = start();
        openPanel(activity);
        view(activity, R.id.lottie_timewarp).performClick();
        // Camera is asked first, then the microphone once the camera is granted; only after both
        // does the camera screen open.
        assertEquals(Manifest.permission.CAMERA, answer(activity, true));
        assertEquals(Manifest.permission.RECORD_AUDIO, answer(activity, true));
        assertShown(activity, "app.support.CameraFragment");

        // The camera's gallery button goes back home, to the Gallery tab.
        view(activity, R.id.iv_gallery).performClick();
        idle(1000);
        assertShown(activity, "app.support.TimewarpFragment");
        assertEquals(1, ((ViewPager2) view(activity, R.id.vp_home)).getCurrentItem());

        // Home's view is new: the panel's animations move its buttons, not the old view's.
        openPanel(activity);
        // -45 degrees and 250 px are the values the panel's open and close animations leave on the
        // new home view's buttons.
        assertEquals(-45f, view(activity, R.id.fr_camera).getRotation(), 0f);
        activity.onBackPressed();
        idle(1000);
        assertEquals(250f, view(activity, R.id.lottie_timewarp).getTranslationY(), 0f);
    }

    @Test
    public void waterfallWithPermissionsGrantedOpensTheWaterfallCamera() {
        FragmentActivity activity = start();
        openPanel(activity);
        view(activity, R.id.lottie_waterfall).performClick();
        assertEquals(Manifest.permission.CAMERA, answer(activity, true));
        assertEquals(Manifest.permission.RECORD_AUDIO, answer(activity, true));
        assertShown(activity, "app.support.WaterfallCameraFragment");
    }

    @Test
    public void deniedCameraWithoutRationaleOpensTheAppSettingsInstead() {
        FragmentActivity activity = start();
        openPanel(activity);
        view(activity, R.id.lottie_timewarp).performClick();
        assertEquals(Manifest.permission.CAMERA, answer(activity, false));
        // Started activities are drained until one with the app-details settings action appears;
        // its data is the package URI, and home stays shown.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !"android.settings.APPLICATION_DETAILS_SETTINGS".equals(next.getAction())) {
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
        assertShown(activity, "app.support.TimewarpFragment");
    }

    @Test
    public void filterTipShowsOnlyOnTheFirstVisit() {
        FragmentActivity first = start();
        openPanel(first);
        // First visit: the tip text and the waterfall pointer are visible.
        assertEquals(View.VISIBLE, view(first, R.id.tv_timewarp_text).getVisibility());
        assertEquals(View.VISIBLE, view(first, R.id.iv_waterfall_pointer).getVisibility());

        FragmentActivity second = start();
        openPanel(second);
        // Second start, same preferences: neither is visible, and GONE and INVISIBLE both pass.
        assertNotVisible(view(second, R.id.tv_timewarp_text));
        assertNotVisible(view(second, R.id.iv_waterfall_pointer));
    }

    private static void assertNotVisible(View view) {
        assertFalse(view.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backClosesThePanelThenGoesToTheFirstTabThenExitsOnASecondPressWithinTwoSeconds() {
        FragmentActivity activity = start();
        Application app = RuntimeEnvironment.getApplication();
        openPanel(activity);
        // The first press closes the open panel.
        activity.onBackPressed();
        idle(1000);
        assertNotVisible(view(activity, R.id.cl_filter_select));

        view(activity, R.id.ln_gallery).performClick();
        idle(500);
        // From the Gallery tab, a press returns the pager to page 0.
        activity.onBackPressed();
        idle(500);
        assertEquals(0, ((ViewPager2) view(activity, R.id.vp_home)).getCurrentItem());

        // On page 0 the press only shows the toast and starts the exit window.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 2.5 s later the window has passed, so this press counts as a first one again: nothing is
        // started and the activity is not finishing.
        idle(2500);
        activity.onBackPressed();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // 1 s after that, inside the window, the press starts ExitActivity and finishes the
        // activity.
        idle(1000);
        activity.onBackPressed();
        idle(1000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.valsanor.timewarp.ui.activity.ExitActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
