package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J6: a photo in Temp Media, previewed and saved, moves to TimeWarp Media and gets a row. */
@RunWith(RobolectricTestRunner.class)
public class PreviewSaveTest {

    @Test
    public void saveMovesTheFileAndRecordsIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        File temp = new File(MediaDirectories.getTempMediaDir(activity), "image_timewarp_1.png");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int type = MediaType.TYPE_PICTURE.getType();
        PreviewFragment preview = PreviewFragment.newInstance(new TimeWarpMedia(0, temp.getPath(), type));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fr_container, preview).commitNow();
        idle(500);

        View view = preview.requireView();
        view.findViewById(R.id.ln_save_view).performClick();
        for (int i = 0; i < 100 && !preview.saved; i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(preview.saved);
        assertEquals(View.VISIBLE, view.findViewById(R.id.ln_share_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ln_save_view).getVisibility());

        File saved = new File(MediaDirectories.getMediaDir(activity), temp.getName());
        assertFalse(temp.exists());
        assertTrue(saved.isFile());

        List<TimeWarpMedia> rows = new ArrayList<>();
        Thread reader = new Thread(() -> rows.addAll(TimeWarpDatabase.create(activity).getDao().getMediaByType(type)));
        reader.start();
        reader.join();
        assertEquals(1, rows.size());
        assertEquals(saved.getPath(), rows.get(0).getPath());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
