/*
 * Drives a launch walk-through under Robolectric with native graphics. start resolves the launcher
 * activity, then runs up to ten steps: each step builds one activity, idles the main looper, hands
 * the activity to report and takes the next started intent as the following step. An intent with
 * no component while a permission request is pending stands for the system permission dialog and
 * is answered with a grant before the next intent is read. report prints the activity and its
 * fragments and the text collectText gathers, then draws the decor view into a bitmap that it
 * writes as a PNG.
 */
package com.valsanor.timewarp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way the launcher would: resolves the launcher activity from the manifest,
 * starts it, runs the main looper and follows each activity the app starts, printing every
 * activity and fragment that comes up with its visible text and writing a PNG of each screen
 * under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package means only this manifest's launcher entries
        // can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // found.get(0) throws if no launcher entry exists; setClassName changes launcher in place
        // and returns it, so intent and launcher are the same object.
        Intent intent = launcher.setClassName(app, found.get(0).activityInfo.name);
        File out = new File("target/start");
        // The result of mkdirs is not checked; an existing directory is fine, and a missing one
        // makes the PNG write fail later.
        out.mkdirs();
        // Until the launcher activity is in the build (see README), there is nothing to start.
        Assume.assumeTrue(classExists(intent.getComponent().getClassName()));
        // WorkManager starts through androidx.startup's provider on a device; Robolectric installs
        // no providers, so the host initialises it as that provider would.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        // The ten-step bound stops a chain of activities that keep starting each other; the loop
        // also ends once a step starts no further activity.
        for (int step = 1; intent != null && step <= 10; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible before it is
            // read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Twenty seconds of looper time lets delayed posts, such as a splash countdown, run
            // before the screen is reported.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            report(step, activity, out);
            // Takes the oldest intent the activity started, or null if it started none.
            intent = shadowOf(activity).getNextStartedActivity();
            // The system's permission dialog: the user grants each storage permission asked.
            while (intent != null && intent.getComponent() == null && shadowOf(activity).getLastRequestedPermission() != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                System.out.println("   permission asked " + java.util.Arrays.toString(request.requestedPermissions) + " -> granted");
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // The permission result goes back as an activity result with the extras the
                // platform's permission dialog returns; 0 is PackageManager.PERMISSION_GRANTED.
                shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {0}));
                // The second of idling lets the activity act on the grant, for example by asking
                // its next permission, before the queue is read again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /**
     * Only a class that can be loaded from the test classpath counts, so the assumption above
     * skips the test instead of failing it.
     */
    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void report(int step, Activity activity, File out) throws Exception {
        // The finishing mark flags an activity that has already called finish, such as a screen
        // that hands on to the next one.
        System.out.println("== activity " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            // Lists only the top-level fragments of the support manager; child fragments are not
            // printed.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   fragment " + fragment.getClass().getName());
            }
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectText(root, texts);
        System.out.println("   text " + texts);
        // createBitmap throws on a zero width or height, so a decor view that was never laid out
        // still gives a 1 by 1 image.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The step prefix keeps repeated visits apart; step 2 of MainActivity gives
        // 2-MainActivity.png.
        File png = new File(out, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screen " + png.getPath());
    }

    private static void collectText(View view, List<String> texts) {
        // A view that is not VISIBLE skips its whole subtree, so hidden children of a hidden
        // parent are never read.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are gathered depth-first in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
