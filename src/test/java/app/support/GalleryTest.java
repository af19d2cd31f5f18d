/*
 * Exercises the gallery inside MainActivity with real files and database rows. Files are written
 * into the media folder and recorded through the DAO, the gallery is opened from the home button,
 * and each tab's RecyclerView is found through nested fragment managers. Tapping an item opens
 * WatchVideoFragment: an image for a photo, a playing player for a video. Deleting from there
 * removes the file and its row and returns to TimewarpFragment. DAO calls run on a separate,
 * joined thread, and all UI progress comes from advancing the paused main looper.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.db.TimeWarpDatabase;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import com.valsanor.timewarp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The gallery lists TimeWarp Media's photos and videos; a saved item opens, plays or shows, and deletes. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void tabsListTheSavedFilesAndDeleteRemovesTheOpenedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = MediaDirectories.getMediaDir(app);
        TimeWarpDao dao = TimeWarpDatabase.create(app).getDao();
        // All four files hold the same 8×8 PNG bytes. Only the extension decides the type stored
        // in each row, so the two ".mp4" names are listed as videos.
        for (String name : new String[]{"a.png", "b.png", "c.mp4", "d.mp4"}) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            int type = name.endsWith("png") ? MediaType.TYPE_PICTURE.getType() : MediaType.TYPE_VIDEO.getType();
            db(() -> dao.insert(new TimeWarpMedia(0, file.getPath(), type)));
        }
        FragmentActivity activity = openGallery();
        // Page 0 lists pictures and page 1 lists videos, giving two each from the four rows.
        RecyclerView photos = list(activity, 0), videos = list(activity, 1);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(2, videos.getAdapter().getItemCount());

        tap(photos);
        assertEquals("app.support.WatchVideoFragment", shown(activity).getClass().getName());
        // The photo is shown by loading a drawable into iv_preview.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_preview)).getDrawable());
        // A photo has no player: moving the progress bar changes nothing and must not crash.
        ((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(500);
        // The left toolbar button leaves the viewer and goes back to the gallery.
        activity.findViewById(R.id.iv_toolbar_left).performClick();
        idle(1000);

        tap(list(activity, 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.player_view).getVisibility());
        assertTrue(((PlayerView) activity.findViewById(R.id.player_view)).getPlayer().getPlayWhenReady());
        File opened = new File(((WatchVideoFragment) shown(activity)).media.getPath());
        // The right toolbar button deletes the opened item. The loop then waits, in real and
        // looper time, for the container to show TimewarpFragment again.
        activity.findViewById(R.id.iv_toolbar_right).performClick();
        for (int i = 0; i < 100 && !(shown(activity) instanceof TimewarpFragment); i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertEquals("app.support.TimewarpFragment", shown(activity).getClass().getName());
        assertFalse(opened.exists());
        List<TimeWarpMedia> rows = new ArrayList<>();
        db(() -> rows.addAll(dao.getMediaByType(MediaType.TYPE_VIDEO.getType())));
        assertEquals(1, rows.size());
        // The single row left must be the other video, not the one just deleted.
        assertFalse(opened.getPath().equals(rows.get(0).getPath()));
        // Reopening the gallery rebuilds the lists from the database, so the video tab now counts
        // one.
        activity.findViewById(R.id.ln_gallery).performClick();
        idle(1000);
        assertEquals(1, list(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void withNothingSavedTheEmptyStateShows() {
        FragmentActivity activity = openGallery();
        for (int page = 0; page < 2; page++) {
            // On both pages, with no rows, the list's parent is hidden and the empty-state
            // animation in its grandparent is shown.
            assertEquals(View.GONE, ((View) list(activity, page).getParent()).getVisibility());
            assertEquals(View.VISIBLE, ((View) list(activity, page).getParent().getParent()).findViewById(R.id.lottie_empty).getVisibility());
        }
    }

    private static FragmentActivity openGallery() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        activity.findViewById(R.id.ln_gallery).performClick();
        idle(1000);
        return activity;
    }

    /**
     * Searches home's child fragments for the gallery. Within the gallery, the page fragments are
     * tagged "f1" and "f2", hence the page + 1.
     */
    private static RecyclerView list(FragmentActivity activity, int page) {
        Fragment home = shown(activity);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof MediaGalleryFragment) {
                return (RecyclerView) f.getChildFragmentManager().findFragmentByTag("f" + (page + 1)).requireView().findViewById(R.id.rv_media);
            }
        }
        // Fails the test if home has no MediaGalleryFragment child.
        throw new AssertionError("no gallery");
    }

    private static void tap(RecyclerView list) {
        // Measuring and laying the list out at 1080×1920 makes the adapter bind item views, so
        // getChildAt(0) returns a clickable first item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idle(2000);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /**
     * Joining ensures the work has finished, and its results are visible, before the test reads
     * them.
     */
    private static void db(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
