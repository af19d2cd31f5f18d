/*
 * Drives PreviewFragment inside MainActivity using small PNGs written to the temp folder. A save
 * moves the file into the media folder under the same name, adds a picture row to the database and
 * swaps the save row for the share row. Back asks whether to discard, and either answer is
 * checked. openPreview commits the fragment onto the back stack, and waitFor gives both real time
 * and looper time before asserting, since saving and discarding finish over several steps.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.db.TimeWarpDatabase;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import com.valsanor.timewarp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A photo in Temp Media, previewed: saved (moved to TimeWarp Media, recorded) and shared, or discarded. */
@RunWith(RobolectricTestRunner.class)
public class PreviewSaveTest {

    @Test
    public void saveMovesTheFileRecordsItAndShares() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // This file is never written, so saving must fail with the save-failed toast and leave
        // saved false.
        PreviewFragment missing = openPreview(activity, new File(MediaDirectories.getTempMediaDir(activity), "absent.png"));
        missing.requireView().findViewById(R.id.ln_save_view).performClick();
        waitFor(() -> activity.getString(R.string.save_failed_text).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(missing.saved);

        // Written into the temp folder; the name stays the same after the move.
        File temp = tempPhoto(activity, "image_timewarp_1.png");
        int type = MediaType.TYPE_PICTURE.getType();
        PreviewFragment preview = openPreview(activity, temp);

        View view = preview.requireView();
        // A photo has no player: moving the progress bar changes nothing and must not crash.
        ((SeekBar) view.findViewById(R.id.seekbar)).setProgress(500);
        view.findViewById(R.id.ln_save_view).performClick();
        // Saving flips saved; the share row then replaces the save row.
        waitFor(() -> preview.saved);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ln_share_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ln_save_view).getVisibility());

        // Only the folder changes: the saved copy keeps the temp file's name, and the temp file is
        // gone.
        File saved = new File(MediaDirectories.getMediaDir(activity), temp.getName());
        assertFalse(temp.exists());
        assertTrue(saved.isFile());

        List<TimeWarpMedia> rows = new ArrayList<>();
        // The DAO is read on its own thread and joined before the assertions.
        Thread reader = new Thread(() -> rows.addAll(TimeWarpDatabase.create(activity).getDao().getMediaByType(type)));
        reader.start();
        reader.join();
        assertEquals(1, rows.size());
        assertEquals(saved.getPath(), rows.get(0).getPath());

        // Every button wraps an ACTION_SEND of the saved file's content URI in a chooser;
        // the app buttons name their package, "more" none.
        Uri uri = FileProvider.getUriForFile(activity, "com.timewarp.timewarpfilter.facescanner.warpscan.provider", saved);
        int[] buttons = {R.id.iv_share_facebook, R.id.iv_share_tiktok, R.id.iv_share_insta, R.id.iv_share_twitter, R.id.iv_share_more};
        // The expected target package for each button in the same order; null for the "more"
        // button.
        String[] packages = {"com.facebook.katana", "com.ss.android.ugc.trill", "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // chooser from its own click.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            if (packages[i] != null) assertEquals("image/*", send.getType());
            assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void backAsksToDiscardYesDeletesNoSaves() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        File discarded = tempPhoto(activity, "image_timewarp_2.png");
        PreviewFragment first = openPreview(activity, discarded);
        activity.onBackPressed();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        // Back on an unsaved preview first shows the discard confirmation.
        assertEquals(activity.getString(R.string.confirm_discard), title.getText().toString());
        // "Yes, discard" deletes the file; after the (unfilled) preview_back ad the screen goes back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        // Deleting the file and leaving the screen are awaited separately, because the screen
        // leaves only after the ad step.
        waitFor(() -> !discarded.exists());
        waitFor(() -> !first.isAdded());
        // Discarding must not leave a copy in the media folder either.
        assertFalse(new File(MediaDirectories.getMediaDir(activity), discarded.getName()).exists());

        File kept = tempPhoto(activity, "image_timewarp_3.png");
        PreviewFragment second = openPreview(activity, kept);
        activity.onBackPressed();
        // "No, save it" saves as the save row does; the screen stays, showing the share row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitFor(() -> second.saved);
        // The temp file is gone and a copy with the same name is in the media folder.
        assertFalse(kept.exists());
        assertEquals(View.VISIBLE, second.requireView().findViewById(R.id.ln_share_view).getVisibility());
        assertTrue(new File(MediaDirectories.getMediaDir(activity), kept.getName()).isFile());
    }

    /**
     * Writes an 8×8 PNG into the temp folder and returns it.
     */
    private static File tempPhoto(FragmentActivity activity, String name) throws Exception {
        File temp = new File(MediaDirectories.getTempMediaDir(activity), name);
        try (FileOutputStream out = new FileOutputStream(temp)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return temp;
    }

    /**
     * Wraps the file as a picture item with id 0. commit() is not immediate, so the 500 ms idle
     * lets the transaction and the view creation run before callers use requireView.
     */
    private static PreviewFragment openPreview(FragmentActivity activity, File file) {
        PreviewFragment preview = PreviewFragment.newInstance(new TimeWarpMedia(0, file.getPath(), MediaType.TYPE_PICTURE.getType()));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fr_container, preview).addToBackStack(null).commit();
        idle(500);
        return preview;
    }

    /**
     * Waits at most 100 rounds of 50 ms sleep plus 100 ms of looper time, about 5 s real and 10 s
     * virtual. It then asserts, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
