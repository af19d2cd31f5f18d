/*
 * Drives the camera screen inside MainActivity under Robolectric's paused main looper. The
 * fragment is committed into the container, controls are clicked through findViewCached, and idle
 * advances virtual time so countdowns, recording progress and auto-hiding panels play out.
 * Assertions read the fragment's fields (recordSettings, cameraMode, recordDurationSec,
 * cameraRecorder) directly. Recording needs shadow encoders, so setup registers them before the
 * activity is built. The move to the preview is awaited with waitUntilShown, which alternates real
 * sleeps with looper time.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.model.dto.CameraModeDto;
import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    private AppCompatActivity activity;
    private CameraFragment camera;

    @Before
    public void openCamera() {
        // The host's codecs: pass-through encoders for the two tracks the recorder asks for.
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (ByteBuffer in, ByteBuffer out) -> out.put(in));
        ShadowMediaCodec.addEncoder(RecordingEncoder.VIDEO_MIME, passThrough);
        ShadowMediaCodec.addEncoder(RecordingEncoder.AUDIO_MIME, passThrough);

        // The idle lets MainActivity's posted start-up work settle before the camera fragment
        // replaces the container.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        camera = CameraFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fr_container, camera).commitNow();
        idle(100);
    }

    @Test
    public void recordRunsCountdownAndScanThenOpensPreviewWithTheFile() throws Exception {
        ((VerticalSeekbar) camera.findViewCached(R.id.sb_speed)).setProgress(0);
        camera.findViewCached(R.id.ln_timer_select_1).performClick();
        camera.findViewCached(R.id.iv_capture).performClick();

        TextView counter = (TextView) camera.findViewCached(R.id.tv_counter);
        // The countdown starts at 3, so it shows "2" after 1.1 s; after a further 2.6 s (3.7 s in
        // all) it is over and recording has begun.
        idle(1100);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("2", counter.getText().toString());
        idle(2600);
        assertTrue(camera.isRecording);
        CameraSurfaceController recorder = camera.cameraRecorder;
        assertTrue(recorder.isRecordingStarted);
        // The file is named in the temp folder with a "video_timewarp_" prefix and the ".mp4"
        // extension; the same path must reach the preview.
        String path = camera.outputPath;
        assertTrue(path, path.startsWith(MediaDirectories.getTempMediaDir(activity).getPath() + File.separator + "video_timewarp_"));
        assertTrue(path.endsWith(".mp4"));

        idle(2500);
        // Progress is the fraction of durationMs recorded so far: roughly 2.5 s of the 5 s take,
        // so about 0.5 within 0.05.
        assertEquals(0.5F, camera.recordSettings.progress, 0.05F);
        // This runs past the end of the 5 s take, so recording stops and the screen moves on to
        // the preview.
        idle(2600);

        Fragment shown = waitUntilShown(f -> f instanceof PreviewFragment);
        assertTrue(String.valueOf(shown), shown instanceof PreviewFragment);
        // The preview receives the media under the "previewItem" argument.
        TimeWarpMedia media = shown.requireArguments().getParcelable("previewItem");
        assertEquals(path, media.getPath());
        File file = new File(path);
        assertTrue(file.isFile());
        assertTrue(file.length() > 0);
    }

    @Test
    public void durationSeekbarGivesFiveToThirtySeconds() {
        VerticalSeekbar speed = (VerticalSeekbar) camera.findViewCached(R.id.sb_speed);
        TextView duration = (TextView) camera.findViewCached(R.id.tv_video_duration);
        // A maximum of 25 with a 5 s floor maps progress p to p + 5 seconds: 0 gives 5 s and 25
        // gives 30 s. durationMs holds the same value in milliseconds, so progress 7 gives 12000.
        assertEquals(25, speed.getMax());
        speed.setProgress(0);
        assertEquals("5s", duration.getText().toString());
        assertEquals(5000F, camera.recordSettings.durationMs, 0F);
        speed.setProgress(25);
        assertEquals("30s", duration.getText().toString());
        assertEquals(30000F, camera.recordSettings.durationMs, 0F);
    }

    @Test
    public void timerChoiceSetsTheDelayBeforeRecording() {
        camera.findViewCached(R.id.ln_timer).performClick();
        assertEquals(View.VISIBLE, camera.findViewCached(R.id.ln_timer_select).getVisibility());
        camera.findViewCached(R.id.ln_timer_select_1).performClick();
        // Options 1, 2 and 3 set delays of 3, 5 and 10 s.
        assertEquals(3, camera.recordDurationSec);
        camera.findViewCached(R.id.ln_timer_select_2).performClick();
        assertEquals(5, camera.recordDurationSec);
        camera.findViewCached(R.id.ln_timer_select_3).performClick();
        assertEquals(10, camera.recordDurationSec);
        // About 3 s without further input hides the selector again.
        idle(3100);
        assertEquals(View.GONE, camera.findViewCached(R.id.ln_timer_select).getVisibility());
    }

    @Test
    public void modeButtonAndDirectionTabsSwitch() {
        // The screen starts in video mode; iv_change_mode toggles between video and photo.
        assertEquals(CameraModeDto.TYPE_VIDEO, camera.cameraMode);
        camera.findViewCached(R.id.iv_change_mode).performClick();
        assertEquals(CameraModeDto.TYPE_CAMERA, camera.cameraMode);
        camera.findViewCached(R.id.iv_change_mode).performClick();
        assertEquals(CameraModeDto.TYPE_VIDEO, camera.cameraMode);

        TabLayout tabs = (TabLayout) camera.findViewCached(R.id.tl_switch_type);
        assertEquals(2, tabs.getTabCount());
        assertEquals(CaptureState.MODE_VERTICAL, camera.recordSettings.mode);
        // Tab 0 is vertical and tab 1 is horizontal; switching direction must not start a
        // recording.
        tabs.getTabAt(1).select();
        assertEquals(CaptureState.MODE_HORIZONTAL, camera.recordSettings.mode);
        tabs.getTabAt(0).select();
        assertEquals(CaptureState.MODE_VERTICAL, camera.recordSettings.mode);
        assertFalse(camera.isRecording);
    }

    @Test
    public void brightnessGoesToTheCameraThreadAsOffsetFromTheMiddle() {
        VerticalSeekbar brightness = (VerticalSeekbar) camera.findViewCached(R.id.sb_brightness);
        camera.findViewCached(R.id.ln_brightness).performClick();
        assertEquals(View.VISIBLE, brightness.getVisibility());
        // The value sent on is the progress minus 200: 300 gives 100, and 50 gives -150.
        brightness.setProgress(300);
        assertEquals(100.0F, camera.cameraRecorder.cameraHandler.brightness, 0.0F);
        brightness.setProgress(50);
        assertEquals(-150.0F, camera.cameraRecorder.cameraHandler.brightness, 0.0F);
        // Like the timer selector, the bar hides after about 3 s without input.
        idle(3100);
        assertEquals(View.GONE, brightness.getVisibility());
    }

    @Test
    public void backWhileRecordingStopsIntoThePreviewAndRecordWorksAgainOnReturn() throws Exception {
        camera.findViewCached(R.id.iv_capture).performClick();
        idle(1000);
        assertTrue(camera.isRecording);
        // Back during a recording stops the take and opens the preview, rather than leaving the
        // screen.
        activity.onBackPressed();
        Fragment shown = waitUntilShown(f -> f instanceof PreviewFragment);
        assertTrue(String.valueOf(shown), shown instanceof PreviewFragment);

        // Discarding the result goes back to the camera, ready for the next recording.
        activity.onBackPressed();
        // tv_negative is the discard choice. Discarding pops back to this same fragment instance,
        // which must be able to record again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertEquals(camera, waitUntilShown(f -> f == camera));
        camera.findViewCached(R.id.iv_capture).performClick();
        idle(1000);
        assertTrue(camera.cameraRecorder.isRecordingStarted);
    }

    @Test
    public void directionDurationAndBrightnessHoldWhenTheCameraIsSwapped() {
        ((TabLayout) camera.findViewCached(R.id.tl_switch_type)).getTabAt(1).select();
        ((VerticalSeekbar) camera.findViewCached(R.id.sb_speed)).setProgress(7);
        ((VerticalSeekbar) camera.findViewCached(R.id.sb_brightness)).setProgress(300);
        // After one swap, the horizontal direction, the 12 s duration from progress 7 and the
        // brightness offset 100 from progress 300 must all carry over to the other camera.
        camera.findViewCached(R.id.iv_swap_camera).performClick();
        idle(100);
        assertEquals(2, camera.cameraFacing);
        assertEquals(CaptureState.MODE_HORIZONTAL, camera.recordSettings.mode);
        assertEquals(12000F, camera.recordSettings.durationMs, 0F);
        assertEquals(100.0F, camera.cameraRecorder.cameraHandler.brightness, 0.0F);
    }

    /**
     * Advances the paused main looper's clock by ms, running every task that falls due within that
     * span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 100 times, each round a 50 ms real sleep plus 100 ms of looper time, and returns
     * whatever is in the container when the loop ends. Callers assert the result themselves, since
     * a timeout returns the last fragment seen. The predicate is first tested on null, so it must
     * accept null.
     */
    private Fragment waitUntilShown(java.util.function.Predicate<Fragment> done) throws InterruptedException {
        Fragment shown = null;
        for (int i = 0; i < 100 && !done.test(shown); i++) {
            Thread.sleep(50);
            idle(100);
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        }
        return shown;
    }
}
