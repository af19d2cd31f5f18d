/*
 * Checks ExitActivity's countdown text and its closing, both after the timer and on back press.
 */
package com.valsanor.timewarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.ui.activity.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void countsDownAndCloses() {
        // setup() takes the activity through create, start and resume before any looper time
        // passes.
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        ExitActivity activity = controller.get();
        TextView text = activity.findViewById(R.id.tv_text_exit);
        // After 1.1 s the text shows 2 seconds left, formatted with a long argument, and the
        // activity is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(activity.getString(R.string.app_will_exit_in_s, 2L), text.getText().toString());
        assertFalse(activity.isFinishing());
        // Four more seconds, 5.1 s in all, and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheTask() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // A back press alone finishes it, without waiting for the countdown.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
