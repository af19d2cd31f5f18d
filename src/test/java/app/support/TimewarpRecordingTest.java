/*
 * Drives a recording end to end in Robolectric. The controller is started through
 * RecorderRunnable, a CaptureState scan is advanced by idling the main looper, and the scan's
 * finish callback stops the controller. The two flags record the listener's callbacks. The test
 * then polls until completion is reported and checks that the mp4 exists and is non-empty.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

/**
 * The recording under the camera screen: the controller records into Temp Media while the
 * CaptureState scan runs; the scan's end stops it and the finished file is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class TimewarpRecordingTest {
    private boolean started;
    private boolean complete;

    @Test
    public void scanEndStopsTheRecordingAndTheFileIsWritten() throws Exception {
        // The host's codecs: pass-through encoders for the two tracks the recorder asks for.
        ShadowMediaCodec.CodecConfig passThrough = new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (ByteBuffer in, ByteBuffer out) -> out.put(in));
        // Registered under both MIME constants so the shadow MediaCodec can create each track's
        // encoder; input bytes are copied to output unchanged, in 64 KiB buffers.
        ShadowMediaCodec.addEncoder(RecordingEncoder.VIDEO_MIME, passThrough);
        ShadowMediaCodec.addEncoder(RecordingEncoder.AUDIO_MIME, passThrough);
        Context context = RuntimeEnvironment.getApplication();
        PreviewListener listener = new PreviewListener() {
            @Override
            public void onPreviewStarted() {
                started = true;
            }

            @Override
            public void onRecordComplete() {
                complete = true;
            }
        };
        final CameraSurfaceController controller = new CameraSurfaceController(listener, new GLSurfaceView(context),
                720, 1280, 1280, 720, 1, false, false, false,
                (CameraManager) context.getSystemService(Context.CAMERA_SERVICE), false, 0, false, 0.0F);
        String path = new File(MediaDirectories.getTempMediaDir(context),
                "video_timewarp_" + System.currentTimeMillis() + ".mp4").getPath();

        // run() is called on the test thread, so the start is checked straight after it returns.
        new RecorderRunnable(controller, path).run();
        assertTrue(started);
        assertTrue(controller.isRecordingStarted);

        CaptureState state = new CaptureState();
        state.durationMs = 5000.0F;
        state.isActive = true;
        state.isStarted = true;
        state.recordListener = new RecordListener() {
            @Override
            public void onScanFinished() {
                controller.stopRecording();
            }
        };
        new NotifyRecordingTask(state).run();
        // With durationMs 5000, 2500 ms of looper time gives progress 0.5 (within 0.05); 2600 more
        // reaches 5100 ms, past the end, so progress is exactly 1 and the scan is inactive.
        idle(2500);
        assertEquals(0.5F, state.progress, 0.05F);
        assertTrue(state.isActive);
        idle(2600);
        assertEquals(1.0F, state.progress, 0.0F);
        assertFalse(state.isActive);

        // Up to 100 rounds: the real sleep lets other threads run, and the idle runs whatever they
        // have posted to the main looper, until onRecordComplete fires.
        for (int i = 0; i < 100 && !complete; i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue(complete);
        assertFalse(controller.isRecordingStarted);
        File file = new File(path);
        assertTrue(file.isFile());
        assertTrue(file.length() > 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
