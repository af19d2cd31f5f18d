/*
 * Exercises WaterfallCameraFragment inside MainActivity with hand-built gray YUV_420_888 frames
 * passed to a FrameAnalyzer over the fragment. One test registers a pass-through H.264 encoder,
 * starts and stops a recording with the capture button, and checks the output path, the
 * PreviewFragment it opens and the encoded frame count. The other checks the pixel layout of the
 * stacked bitmap for the vertical and the horizontal type. Both tests idle the paused main looper
 * to let posted work run.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

/**
 * The waterfall camera, with frames given to its own analyzer the way CameraX gives them: each
 * frame adds one slice to the stacked picture, and a recording is encoded to the Temp Media mp4
 * and opened in the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegYuvImage.class)
public class WaterfallCameraTest {

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    @Test
    public void recordsFramesToTheTempMp4AndOpensThePreview() throws Exception {
        addAvcEncoder();
        FragmentActivity activity = host();
        WaterfallCameraFragment fragment = open(activity);

        // Before any change, the label already shows durationSeconds followed by s.
        assertEquals(fragment.durationSeconds + "s", ((TextView) fragment.findCachedView(R.id.tv_video_duration)).getText().toString());
        // speed: durationSeconds = progress + 4
        ((VerticalSeekbar) fragment.findCachedView(R.id.sb_speed)).setProgress(2);
        // Progress 2 gives 6 s, and the label is updated at once, with no idle.
        assertEquals(6, fragment.durationSeconds);
        assertEquals("6s", ((TextView) fragment.findCachedView(R.id.tv_video_duration)).getText().toString());

        // The first click starts recording; after 600 ms the encoder's codec and muxer must both
        // exist.
        fragment.findCachedView(R.id.iv_waterfall_capture).performClick();
        idle(600);
        assertTrue(fragment.isRecording);
        FrameEncoder encoder = fragment.encoder;
        assertNotNull(encoder.codec);
        assertNotNull(encoder.muxer);

        FrameAnalyzer analyzer = new FrameAnalyzer(fragment);
        for (int i = 0; i < 5; i++) {
            // Gray levels 40, 80, 120, 160 and 200, with 40 ms of looper time after each.
            analyzer.analyze(grayFrame(40 + 40 * i));
            idle(40);
        }
        File output = fragment.outputFile;
        // The path is passed as the assertion message so a mismatch prints it; the name carries
        // digits between the prefix and .mp4.
        assertTrue(output.getPath(), output.getPath().matches(
                ".*/TimeWarp Media/Temp Media/video_waterfall_\\d+\\.mp4"));

        // The second click stops recording.
        fragment.findCachedView(R.id.iv_waterfall_capture).performClick();
        idle(1000);
        assertFalse(fragment.isRecording);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        assertTrue(String.valueOf(shown), shown instanceof PreviewFragment);
        // The preview gets the recorded file's path through the previewItem argument.
        TimeWarpMedia media = shown.requireArguments().getParcelable("previewItem");
        assertEquals(output.getPath(), media.getPath());

        // Waits up to 10 s of wall time for the encoder to publish its file, idling the looper
        // between sleeps.
        long end = System.currentTimeMillis() + 10000L;
        while (encoder.file == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(output, encoder.file);
        assertTrue(output.isFile());
        assertTrue(output.length() > 0);
        // One encoded frame per analyzed frame: five.
        assertEquals(5, encoder.frameIndex);
    }

    @Test
    public void stacksOneSlicePerFrameByRowsOrColumns() {
        FragmentActivity activity = host();
        WaterfallCameraFragment fragment = open(activity);
        ((VerticalSeekbar) fragment.findCachedView(R.id.sb_speed)).setProgress(1);
        // Progress 1 gives 5 s, and d is also the slice thickness in pixels asserted below.
        int d = fragment.durationSeconds;
        assertEquals(5, d);
        int[] grays = {60, 130, 200};

        // vertical: rows from the middle down, the newest frame's slice first
        assertEquals(fragment.verticalType, fragment.switchType);
        FrameAnalyzer analyzer = new FrameAnalyzer(fragment);
        for (int gray : grays) {
            analyzer.analyze(grayFrame(gray));
        }
        Bitmap stacked = fragment.frameBitmap;
        // The stack is 480 wide and 640 tall, the 640x480 frame's sides swapped.
        assertEquals(480, stacked.getWidth());
        assertEquals(640, stacked.getHeight());
        // With middle 320 and d 5: row 319 is empty, rows 320-324 hold gray 200 (the last frame),
        // 325-329 gray 130, 330-334 gray 60, and row 335 is empty again.
        int middle = stacked.getHeight() / 2;
        assertEquals(0, Color.alpha(stacked.getPixel(100, middle - 1)));
        for (int i = 0; i < grays.length; i++) {
            int expected = grays[grays.length - 1 - i];
            for (int y = middle + d * i; y < middle + d * (i + 1); y++) {
                // Each slice is sampled near both sides of the width, at x 10 and x 470.
                assertGray(expected, stacked.getPixel(10, y));
                assertGray(expected, stacked.getPixel(470, y));
            }
        }
        assertEquals(0, Color.alpha(stacked.getPixel(100, middle + d * grays.length)));
        // The waterfall ImageView shows the stacked bitmap itself.
        assertEquals(stacked, ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) fragment.findCachedView(R.id.waterfallView)).getDrawable()).getBitmap());

        // horizontal: the tab drops the stack, then columns from the middle rightwards
        TabLayout tabs = (TabLayout) fragment.findCachedView(R.id.tl_waterfall_switch_type);
        // Tab 1 switches to the horizontal type and drops the stack, so the next frames start a
        // new bitmap.
        tabs.getTabAt(1).select();
        assertEquals(fragment.horizontalType, fragment.switchType);
        assertEquals(null, fragment.frameBitmap);
        for (int gray : grays) {
            analyzer.analyze(grayFrame(gray));
        }
        stacked = fragment.frameBitmap;
        int center = stacked.getWidth() / 2;
        // The same layout turned sideways: column center-1 is empty, then d-wide columns run from
        // the newest gray outward, and column center + 3d is empty.
        assertEquals(0, Color.alpha(stacked.getPixel(center - 1, 100)));
        for (int i = 0; i < grays.length; i++) {
            int expected = grays[grays.length - 1 - i];
            for (int x = center + d * i; x < center + d * (i + 1); x++) {
                // Rows 10 and 630 sample near the top and bottom.
                assertGray(expected, stacked.getPixel(x, 10));
                assertGray(expected, stacked.getPixel(x, 630));
            }
        }
        assertEquals(0, Color.alpha(stacked.getPixel(center + d * grays.length, 100)));
    }

    /**
     * Alpha must be 255; each colour channel may differ from the requested gray by up to 8.
     */
    private static void assertGray(int expected, int pixel) {
        assertEquals(255, Color.alpha(pixel));
        assertEquals(expected, Color.red(pixel), 8);
        assertEquals(expected, Color.green(pixel), 8);
        assertEquals(expected, Color.blue(pixel), 8);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts MainActivity, idles 1 s, then reports OpenGL ES 3.0: reqGlEsVersion keeps the major
     * version in the upper 16 bits, so 0x30000 is 3.0.
     */
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // the host's GPU: OpenGL ES 3.0
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return activity;
    }

    private static WaterfallCameraFragment open(FragmentActivity activity) {
        WaterfallCameraFragment fragment = new WaterfallCameraFragment();
        // commitNow attaches the fragment synchronously, so its views can be looked up once the
        // 100 ms idle has run any posted work.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fr_container, fragment).commitNow();
        idle(100);
        return fragment;
    }

    /** The device's H.264 encoder, as the host's MediaCodecList would list it. */
    private static void addAvcEncoder() {
        // The codec info lists YUV420SemiPlanar input for video/avc, so a search of the codec list
        // finds it.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 480, 640);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.encoder")
                .setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        // Buffers of 480*640*3/2 = 460800 bytes, one YUV 4:2:0 frame at that size; the encoder is
        // registered under both its name and its MIME type so either lookup creates it.
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(480 * 640 * 3 / 2, 480 * 640 * 3 / 2,
                (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder("test.avc.encoder", config);
        ShadowMediaCodec.addEncoder("video/avc", config);
    }

    /** A YUV_420_888 camera frame of one gray level. */
    private static ImageProxy grayFrame(int gray) {
        ByteBuffer y = filled(FRAME_WIDTH * FRAME_HEIGHT, gray);
        // Chroma planes are 320x240; 128 is zero colour difference, so the frame is pure gray.
        ByteBuffer u = filled(FRAME_WIDTH * FRAME_HEIGHT / 4, 128);
        ByteBuffer v = filled(FRAME_WIDTH * FRAME_HEIGHT / 4, 128);
        Image image = new Image() {
            // 35 is the value of ImageFormat.YUV_420_888.
            @Override public int getFormat() { return 35; }
            @Override public int getWidth() { return FRAME_WIDTH; }
            @Override public int getHeight() { return FRAME_HEIGHT; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            // Row strides 640 and 320 with pixel stride 1: three separate planes, with no
            // interleaving.
            @Override public Plane[] getPlanes() { return new Plane[]{plane(y, FRAME_WIDTH, 1), plane(u, FRAME_WIDTH / 2, 1), plane(v, FRAME_WIDTH / 2, 1)}; }
            @Override public void close() { }
        };
        return new ImageProxy() {
            private Rect crop = new Rect(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
            @Override public void close() { }
            @Override public Rect getCropRect() { return crop; }
            @Override public void setCropRect(Rect rect) { crop = rect; }
            @Override public int getFormat() { return 35; }
            @Override public int getHeight() { return FRAME_HEIGHT; }
            @Override public int getWidth() { return FRAME_WIDTH; }
            // The frame's bytes are reachable only through getImage(); the proxy's own plane list
            // is empty and its image info is null.
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
            @Override public ImageInfo getImageInfo() { return null; }
            @Override public Image getImage() { return image; }
        };
    }

    private static Image.Plane plane(ByteBuffer buffer, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    private static ByteBuffer filled(int size, int value) {
        byte[] bytes = new byte[size];
        // Values above 127 wrap to negative bytes with the same bits: 200 is stored as -56.
        java.util.Arrays.fill(bytes, (byte) value);
        return ByteBuffer.wrap(bytes);
    }
}
