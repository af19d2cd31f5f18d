/*
 * Runs a camera screen that turns camera analysis frames into an MP4 clip through a hardware AVC
 * encoder. initData checks the device's GL capability and then calls prepareCamera, which picks a
 * timestamped output file and starts fetching the camera provider; bindCamera attaches preview and
 * analysis to the fragment lifecycle. When the countdown finishes, startRecording aborts any
 * earlier encoding, configures a MediaCodec and MediaMuxer, starts the encoder task on a
 * background scheduler and then sets isRecording. stopRecording signals the same encoder through
 * its stop flag and latch. View lookups go through findCachedView's id-keyed cache, which is
 * emptied when the view is destroyed.
 */
package app.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLES20;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import kotlin.text.StringsKt;

public final class WaterfallCameraFragment extends BaseFragment {
    /**
     * Set once in the static initializer to 0 and not read anywhere in this class.
     */
    public static final int DEFAULT_MODE;
    public Camera camera;
    public CameraSelector cameraSelector;
    /**
     * Pre-recording countdown built by createCountdownTimer; its length comes from delaySeconds,
     * so it has to be rebuilt after delaySeconds changes.
     */
    public CountDownTimer countdownTimer;
    /**
     * Timer that runs while recording; startRecording cancels any earlier instance before it
     * starts a new one, so two recording timers never run at once.
     */
    public CountDownTimer recordTimer;
    /**
     * Countdown delay in whole seconds. At the default of 0 the countdown lasts only its 500 ms
     * padding before recording starts.
     */
    public int delaySeconds;
    /**
     * Clip length in seconds. The speed slider sets it to progress + 4, which gives 4 to 12 s, and
     * prepareCamera raises the default to 12 on API levels above 29.
     */
    public int durationSeconds = 6;
    public FrameEncoder encoder;
    /**
     * Collected frames. resetState clears this list in place, while stopRecording and
     * prepareCamera replace it with a new empty list.
     */
    public ArrayList<Bitmap> frames = new ArrayList<>();
    public ImageAnalysis mImageAnalysis;
    public boolean isRecording;
    public Bitmap lastFrame;
    public File outputFile;
    public Preview mPreview;
    public ProcessCameraProvider cameraProvider;
    /**
     * Used as both ends of the auto-exposure target FPS range, so the camera is asked for exactly
     * 25 fps; the encoder format also uses 25 fps.
     */
    public final int frameRate = 25;
    /**
     * Target size for preview, analysis, the encoder and the blank frame bitmap; 480 wide by 640
     * tall is a portrait frame.
     */
    public int mVideoWidth = 480;
    public int mVideoHeight = 640;
    /**
     * Auto-hide timer for the adjustment controls. It lasts 3 s with 1 s ticks, and each slider
     * change restarts it, so the controls collapse 3 s after the last change.
     */
    public final CountDownTimer adjustTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onFinish() {
            // On finish the option rows are shown again and the sliders, timer choices and
            // duration label are hidden. Each lookup may return null while the view is absent, so
            // every step is null-checked.
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ln_brightness);
            if (linearLayout != null) ViewUtils.show(linearLayout);
            LinearLayout linearLayout1 = (LinearLayout) findCachedView(R.id.ln_timer);
            if (linearLayout1 != null) ViewUtils.show(linearLayout1);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.ln_speed);
            if (linearLayout2 != null) ViewUtils.show(linearLayout2);
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.ln_timer_trigger);
            if (linearLayout3 != null) ViewUtils.show(linearLayout3);
            VerticalSeekbar sbSpeed = (VerticalSeekbar) findCachedView(R.id.sb_speed);
            if (sbSpeed != null) ViewUtils.hide(sbSpeed);
            VerticalSeekbar sbBrightness = (VerticalSeekbar) findCachedView(R.id.sb_brightness);
            if (sbBrightness != null) ViewUtils.hide(sbBrightness);
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.ln_timer_select);
            if (linearLayout4 != null) ViewUtils.hide(linearLayout4);
            TextView tvDuration = (TextView) findCachedView(R.id.tv_video_duration);
            if (tvDuration != null) ViewUtils.hide(tvDuration);
            // Clearing the flag tells the slider listeners that no auto-hide countdown is running,
            // so the next change starts one without cancelling.
            durationTimerActive = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks keep the flag set while the auto-hide countdown runs. The slider listeners
            // read it to decide whether to cancel first.
            if (!durationTimerActive) durationTimerActive = true;
        }
    };
    /**
     * True while adjustTimer is counting. It is set by the slider listeners and by onTick, and
     * cleared on finish.
     */
    public boolean durationTimerActive;
    /**
     * Keyed by view id. Insertion order is kept, but lookups only go by key.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public int lensFacing;
    /**
     * Plays the X and Y scale pulses of the capture button together; setupViews fills it.
     */
    public final AnimatorSet captureAnimator = new AnimatorSet();
    /**
     * Blank ARGB frame sized to the video, created by startRecording just before isRecording is
     * set; resetState drops it.
     */
    public Bitmap frameBitmap;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Set when back is pressed during recording, so the press stops the recording instead of
     * leaving the screen.
     */
    public boolean stopPending;
    /**
     * Current capture orientation. It starts at 1, which equals verticalType, so it already
     * matches the vertical tab that is selected first.
     */
    public int switchType = 1;
    public int horizontalType = 2;
    public int verticalType = 1;

    static {
        // The only assignment of DEFAULT_MODE.
        DEFAULT_MODE = 0;
    }

    public WaterfallCameraFragment() {
        super(R.layout.fragment_camera_waterfall);
    }

    /**
     * Drops the last frame, the blank frame bitmap and every collected frame. It runs on each tab
     * selection, so frames from one orientation never mix with the other.
     */
    public final void resetState() {
        lastFrame = null;
        frameBitmap = null;
        frames.clear();
    }

    /**
     * Rebinds preview and analysis for the current lensFacing at the configured size. If binding
     * throws, the exception is only printed and camera keeps its earlier value; if the provider is
     * null, camera becomes null.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public final void bindCamera(ProcessCameraProvider processCameraProvider) {
        if (processCameraProvider != null) {
            // Unbinding first releases any use cases from an earlier binding, so a lens switch
            // does not try to bind a second set to the same lifecycle.
            processCameraProvider.unbindAll();
        }
        mPreview = new Preview.Builder()
                .setTargetResolution(new Size(this.mVideoWidth, this.mVideoHeight))
                .build();
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        Camera2Interop.Extender<ImageAnalysis> ext = new Camera2Interop.Extender<>(builder);
        // Camera2 interop puts the FPS range on the analysis capture request, which CameraX's own
        // builder does not expose.
        CaptureRequest.Key<Range<Integer>> key = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE;
        // A range of [25, 25] asks auto-exposure to hold 25 fps, matching the encoder's frame
        // rate.
        ext.setCaptureRequestOption(key, new Range<>(frameRate, frameRate));

        ImageAnalysis imageAnalysis = builder
                .setTargetResolution(new Size(this.mVideoWidth, this.mVideoHeight))
                .setBackpressureStrategy(0)
                .build();
        mImageAnalysis = imageAnalysis;
        // The analyzer runs on the main executor, so FrameAnalyzer callbacks run on the UI thread
        // together with the timers and view updates.
        imageAnalysis.setAnalyzer(
                ContextCompat.getMainExecutor(requireContext()),
                new FrameAnalyzer(this)
        );

        // The surface provider is wired before binding so the preview has a target as soon as the
        // camera opens. A missing view just leaves the preview without a surface.
        PreviewView waterfallCameraView = (PreviewView) findCachedView(R.id.waterfallCameraView);
        if (waterfallCameraView != null) {
            Preview.SurfaceProvider surfaceProvider = waterfallCameraView.getSurfaceProvider();
            if (surfaceProvider != null) {
                Preview preview = WaterfallCameraFragment.this.mPreview;
                if (preview != null) {
                    preview.setSurfaceProvider(surfaceProvider);
                }
            }
        }

        try {
            if (processCameraProvider != null) {
                processCameraProvider.unbindAll();
            }

            // Stays null when there is no provider, so camera is cleared in that case.
            Camera boundCamera = null;
            if (processCameraProvider != null) {
                boundCamera = processCameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        mImageAnalysis,
                        mPreview
                );
            }

            camera = boundCamera;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the pre-recording countdown, padded by 500 ms. For example, with delaySeconds 3 it
     * lasts 3500 ms, and ticks near 3500, 2500, 1500 and 500 show "3", "2", "1", then hide the
     * counter below 1000 ms.
     */
    public final void createCountdownTimer() {
        countdownTimer = new CountDownTimer(delaySeconds * 1000L + 500L, 1000L) {
            @Override
            public void onFinish() {
                // The isRecording guard stops a finished countdown from restarting a recording
                // that is already running.
                if (!isRecording) {
                    startRecording(WaterfallCameraFragment.this);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The counter is hidden during the last sub-second tick, so "0" is never visible,
                // even though the text below is still set.
                if (millisUntilFinished < 1000L) {
                    TextView tvWaterfallCounter = (TextView) findCachedView(R.id.tv_waterfall_counter);
                    if (tvWaterfallCounter != null) {
                        ViewUtils.hide(tvWaterfallCounter);
                    }
                } else {
                    TextView tvWaterfallCounter = (TextView) findCachedView(R.id.tv_waterfall_counter);
                    if (tvWaterfallCounter != null) {
                        ViewUtils.show(tvWaterfallCounter);
                    }
                }
                // Integer division floors the remaining time, for example 2500 ms gives "2".
                TextView tvWaterfallCounter = (TextView) findCachedView(R.id.tv_waterfall_counter);
                if (tvWaterfallCounter != null) {
                    tvWaterfallCounter.setText(String.valueOf(millisUntilFinished / 1000L));
                }
            }
        };
    }

    /**
     * Static, taking the fragment explicitly. It swaps the UI into recording mode, starts the
     * recording timer, aborts any running encode, sets up a fresh encoder writing to outputFile,
     * and sets isRecording only at the very end.
     */
    public static final void startRecording(WaterfallCameraFragment waterfallCameraFragment) {
        FrameEncoder frameEncoder;

        // The capture button changes to the stop icon and stays visible; camera swap, orientation
        // tabs and video options are hidden so they cannot change mid-recording.
        ImageView ivWaterfallCapture = (ImageView) waterfallCameraFragment.findCachedView(R.id.iv_waterfall_capture);
        if (ivWaterfallCapture != null) {
            ivWaterfallCapture.setImageResource(R.drawable.ic_stop_video);
        }
        ImageView ivWaterfallCapture2 = (ImageView) waterfallCameraFragment.findCachedView(R.id.iv_waterfall_capture);
        if (ivWaterfallCapture2 != null) {
            ViewUtils.show(ivWaterfallCapture2);
        }
        ImageView ivWaterfallSwapCamera = (ImageView) waterfallCameraFragment.findCachedView(R.id.iv_waterfall_swap_camera);
        if (ivWaterfallSwapCamera != null) {
            ViewUtils.hide(ivWaterfallSwapCamera);
        }
        TabLayout tlWaterfallSwitchType = (TabLayout) waterfallCameraFragment.findCachedView(R.id.tl_waterfall_switch_type);
        if (tlWaterfallSwitchType != null) {
            ViewUtils.hide(tlWaterfallSwitchType);
        }
        LinearLayout lnVideoOption = (LinearLayout) waterfallCameraFragment.findCachedView(R.id.ln_video_option);
        if (lnVideoOption != null) {
            ViewUtils.hide(lnVideoOption);
        }
        TextView tvWaterfallDuration = (TextView) waterfallCameraFragment.findCachedView(R.id.tv_waterfall_duration);
        if (tvWaterfallDuration != null) {
            ViewUtils.show(tvWaterfallDuration);
        }
        StopSignal stopSignal = new StopSignal();
        // The old recording timer is cancelled before the new one is stored, so a leftover timer
        // cannot fire against the new recording.
        CountDownTimer countDownTimer = waterfallCameraFragment.recordTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        (waterfallCameraFragment.recordTimer = new RecordingCountdown(stopSignal, waterfallCameraFragment)).start();

        // abort any encoding still in progress
        if ((frameEncoder = waterfallCameraFragment.encoder) != null) {
            // Aborting only happens when both codec and muxer exist; a partly set up encoder is
            // just logged.
            if (frameEncoder.codec == null || frameEncoder.muxer == null) {
                Log.d(FrameEncoder.TAG, "Failed to abort encoding since it never started");
            } else {
                Log.d(FrameEncoder.TAG, "Aborting encoding");

                // Unlike a normal stop, an abort also sets aborted and swaps in a new empty queue,
                // so frames still waiting are dropped rather than encoded.
                frameEncoder.stopRequested = true;
                frameEncoder.aborted = true;
                frameEncoder.frameQueue = new ConcurrentLinkedQueue<>();

                // Counting down under the encoder's lock releases anything waiting on the latch.
                // The count check keeps this to a single release.
                synchronized (frameEncoder.lock) {
                    CountDownLatch latch = frameEncoder.latch;
                    if (latch != null) {
                        if (latch.getCount() > 0L) {
                            CountDownLatch countDownLatch = frameEncoder.latch;
                            countDownLatch.countDown();
                        }
                    }
                }
            }
        }

        // setup encoder
        FrameEncoder frameEncoder2 = waterfallCameraFragment.encoder;
        // The labelled block lets each failed setup step exit with break encoderSetup and skip the
        // rest of the setup, while the blank frame and isRecording below still run.
        encoderSetup:
        if (frameEncoder2 != null) {
            int width = waterfallCameraFragment.mVideoWidth;
            int height = waterfallCameraFragment.mVideoHeight;
            File outputFile = waterfallCameraFragment.outputFile;

            try {
                // width and height are static on FrameEncoder, so every encoder instance shares
                // the last size set here.
                FrameEncoder.width = width;
                FrameEncoder.height = height;
                frameEncoder2.output = outputFile;

                String absolutePath;
                try {
                    // A canonical path is needed because MediaMuxer takes a path string. If it
                    // cannot be resolved, setup stops before any codec is created.
                    absolutePath = outputFile.getCanonicalPath();
                } catch (IOException e) {
                    Log.e(FrameEncoder.TAG, "Unable to get path for " + outputFile);
                    break encoderSetup;
                }

                MediaCodecInfo codecInfo = null;
                // Takes the first encoder in list order that lists video/avc, compared
                // case-insensitively. The inner break leaves the type loop, and the check below
                // leaves the codec loop.
                for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                    MediaCodecInfo codecInfoAt = MediaCodecList.getCodecInfoAt(i);

                    if (codecInfoAt.isEncoder()) {
                        String[] types = codecInfoAt.getSupportedTypes();

                        // check supported type list
                        for (String str : types) {
                            if (StringsKt.equals(str, "video/avc", true)) {
                                codecInfo = codecInfoAt;
                                break;
                            }
                        }
                    }

                    if (codecInfo != null) break;
                }

                if (codecInfo == null) {
                    Log.e(FrameEncoder.TAG, "Unable to find an appropriate codec for video/avc");
                    break encoderSetup;
                }

                Log.d(FrameEncoder.TAG, "found codec: " + codecInfo.getName());

                try {
                    // The codec is created by the name found above rather than by MIME type, so
                    // the codec that was checked is the one used.
                    frameEncoder2.codec = MediaCodec.createByCodecName(codecInfo.getName());

                    MediaFormat videoFormat = MediaFormat.createVideoFormat("video/avc", FrameEncoder.width, FrameEncoder.height);

                    // The bitrate comes from BitrateCalculator using the frame size; the frame
                    // rate of 25 matches the camera's fixed FPS range.
                    videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, BitrateCalculator.computeBitrate(FrameEncoder.width, FrameEncoder.height));
                    videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
                    // Semi-planar YUV 4:2:0 input, with a key frame requested every second.
                    videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                    videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

                    MediaCodec mediaCodec = frameEncoder2.codec;
                    if (mediaCodec != null) {
                        // Flag 1 is MediaCodec's encode flag; no surface or crypto is passed, so
                        // input arrives through buffers.
                        mediaCodec.configure(videoFormat, null, null, 1);
                    }
                    MediaCodec mediaCodec2 = frameEncoder2.codec;
                    if (mediaCodec2 != null) {
                        mediaCodec2.start();
                    }
                } catch (IOException e) {
                    Log.e(FrameEncoder.TAG, "Unable to create MediaCodec " + e.getMessage());
                    break encoderSetup;
                }

                // The encoder task goes to the background scheduler and its events come back on
                // the main scheduler. The singleton callbacks handle next, error and lifecycle
                // events, and the default consumer and actions fill the rest.
                try {
                    // Format 0 is MediaMuxer's MPEG-4 output. The codec is already started at this
                    // point, so a muxer failure releases it below.
                    frameEncoder2.muxer = new MediaMuxer(absolutePath, 0);

                    Log.d(FrameEncoder.TAG, "Initialization complete. Starting encoder...");

                    // run the encoder task on the background scheduler and observe it on the main scheduler
                    EncoderCallback2 encoderTask = new EncoderCallback2(frameEncoder2);
                    CreateSource createSource = new CreateSource(encoderTask);
                    Scheduler backgroundScheduler = BackgroundSchedulers.BACKGROUND;
                    Objects.requireNonNull(backgroundScheduler, "scheduler is null");
                    SubscribeOnSource subscribeOnSource = new SubscribeOnSource(createSource, backgroundScheduler);
                    Scheduler mainScheduler = MainThreadSchedulers.MAIN;
                    Objects.requireNonNull(mainScheduler, "scheduler == null");
                    ObserveOnSource observeOnSource = new ObserveOnSource(subscribeOnSource, mainScheduler);
                    EncoderLifecycleCallback lifecycleCallback = EncoderLifecycleCallback.INSTANCE;
                    EventConsumer<Object> defaultConsumer = CallbackDefaults.DEFAULT_CONSUMER;
                    EventAction defaultAction = CallbackDefaults.DEFAULT_ACTION;
                    ReactiveSource source = new CallbackSource(observeOnSource, defaultConsumer, lifecycleCallback,
                            defaultAction, defaultAction, defaultAction, defaultAction);
                    EncoderErrorCallback errorCallback = EncoderErrorCallback.INSTANCE;
                    EncoderNextCallback nextCallback = EncoderNextCallback.INSTANCE;
                    source.subscribe(new CallbackObserver(nextCallback, errorCallback));

                } catch (Exception unused) {
                    Log.e(FrameEncoder.TAG, "MediaMuxer creation failed. " + unused.getMessage());
                    // Releasing and clearing the codec here leaves codec null, so a later stop or
                    // abort sees setup as not started and skips signalling.
                    MediaCodec startedCodec = frameEncoder2.codec;
                    if (startedCodec != null) {
                        startedCodec.release();
                        frameEncoder2.codec = null;
                    }
                }
            } catch (Exception unused2) {
                // Any other setup failure is printed and ignored; recording still starts below
                // with no encoder.
                unused2.printStackTrace();
            }
        }

        // create empty frame
        waterfallCameraFragment.frameBitmap = null;
        (waterfallCameraFragment.frameBitmap = Bitmap.createBitmap(waterfallCameraFragment.mVideoWidth, waterfallCameraFragment.mVideoHeight, Bitmap.Config.ARGB_8888)).eraseColor(0);
        // Set last, so frame handling that checks isRecording only starts once the blank frame
        // exists.
        waterfallCameraFragment.isRecording = true;

    }


    /**
     * Ends a recording gracefully. Only stopRequested is set, queued frames stay, and the latch is
     * released so the encoder can finish. The UI flag and frame list are reset even if the encoder
     * never started.
     */
    public final void stopRecording() {
        FrameEncoder frameEncoder = encoder;
        if (frameEncoder != null) {
            if (frameEncoder.codec == null || frameEncoder.muxer == null) {
                Log.d(FrameEncoder.TAG, "Failed to stop encoding since it never started");
            } else {
                Log.d(FrameEncoder.TAG, "Stopping encoding");

                // A graceful stop leaves aborted false and keeps frameQueue, unlike the abort in
                // startRecording.
                frameEncoder.stopRequested = true;

                // The same locked, single countdown as the abort path, so the two paths cannot
                // both count the latch down below zero.
                synchronized (frameEncoder.lock) {
                    CountDownLatch latch = frameEncoder.latch;
                    if (latch != null && latch.getCount() > 0L) {
                        CountDownLatch latch1 = frameEncoder.latch;
                        latch1.countDown();
                    }
                }
            }
        }
        isRecording = false;
        // A new list is assigned rather than clearing the old one, so any holder of the old list
        // keeps its frames.
        frames = new ArrayList<>();
    }


    @Override
    public void onBackPressed() {
        // While recording, back stops the capture and keeps the screen; only when idle does the
        // press go to the base class.
        if (isRecording) {
            stopPending = true;
            stopRecording();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setupViews() {
        // The countdown is built before any listener is set, so a timer choice or capture tap
        // always finds one.
        createCountdownTimer();

        // The recording duration label stays hidden until startRecording shows it.
        TextView tvDuration = (TextView) findCachedView(R.id.tv_waterfall_duration);
        ViewUtils.hide(tvDuration);

        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new BackClickListener(this));

        ((PreviewView) findCachedView(R.id.waterfallCameraView)).setOnClickListener(new ControlsHideListener(this));

        // Capture button
        ObjectAnimator scaleAnimateX = ObjectAnimator.ofFloat((ImageView) findCachedView(R.id.iv_waterfall_capture), View.SCALE_X, 1f, 1.2f, 1f);
        // Each axis scales 1 → 1.2 → 1 over 500 ms with overshoot, giving one short pulse of the
        // capture button.
        scaleAnimateX.setDuration(500);
        scaleAnimateX.setInterpolator(new OvershootInterpolator());

        ObjectAnimator scaleAnimateY = ObjectAnimator.ofFloat((ImageView) findCachedView(R.id.iv_waterfall_capture), View.SCALE_Y, 1f, 1.2f, 1f);
        scaleAnimateY.setDuration(500);
        scaleAnimateY.setInterpolator(new OvershootInterpolator());

        // Both axes play together so the button scales evenly.
        captureAnimator.playTogether(scaleAnimateX, scaleAnimateY);

        ((ImageView) findCachedView(R.id.iv_waterfall_capture)).setOnClickListener(new CaptureClickListener(this));

        // Switch type
        ((TabLayout) findCachedView(R.id.tl_waterfall_switch_type)).setOnClickListener(new ToggleClickListener(this));

        // Swap camera
        ((ImageView) findCachedView(R.id.iv_waterfall_swap_camera)).setOnClickListener(new WaterfallResetClickListener(this));

        ((LinearLayout) findCachedView(R.id.ln_brightness)).setOnClickListener(new BrightnessClickListener(this));

        ((LinearLayout) findCachedView(R.id.ln_timer)).setOnClickListener(new TimerClickListener(this));

        ((LinearLayout) findCachedView(R.id.ln_speed)).setOnClickListener(new ControlsToggleListener(this));

        ((VerticalSeekbar) findCachedView(R.id.sb_brightness)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each brightness change restarts the 3 s auto-hide countdown, cancelling the
                // running one first so its onFinish cannot hide the controls mid-drag.
                if (durationTimerActive) {
                    durationTimerActive = false;
                    adjustTimer.cancel();
                }
                adjustTimer.start();
                durationTimerActive = true;
                try {
                    Camera camera2 = WaterfallCameraFragment.this.camera;
                    ExposureState exposureState = null;
                    if (camera2 != null) {
                        CameraInfo cameraInfo = camera2.getCameraInfo();
                        if (cameraInfo != null) {
                            exposureState = cameraInfo.getExposureState();
                        }
                    }
                    // Compensation is applied only when the bound camera reports support; before
                    // binding, camera is null and the change is ignored.
                    boolean isSupported = exposureState != null && exposureState.isExposureCompensationSupported();
                    if (isSupported) {
                        Camera camera = WaterfallCameraFragment.this.camera;
                        if (camera != null) {
                            CameraControl cameraControl = camera.getCameraControl();
                            if (cameraControl != null) {
                                Camera camera3 = WaterfallCameraFragment.this.camera;
                                ExposureState exposureState2 = null;
                                if (camera3 != null) {
                                    CameraInfo cameraInfo2 = camera3.getCameraInfo();
                                    if (cameraInfo2 != null) {
                                        exposureState2 = cameraInfo2.getExposureState();
                                    }
                                }
                                Integer lower = null;
                                if (exposureState2 != null) {
                                    Range<Integer> exposureCompensationRange = exposureState2.getExposureCompensationRange();
                                    if (exposureCompensationRange != null) {
                                        lower = exposureCompensationRange.getLower();
                                    }
                                }
                                // Slider progress starts at 0, so the range's lower bound is
                                // added. For example, with range [-12, 12], progress 12 gives
                                // index 0 and progress 0 gives -12.
                                cameraControl.setExposureCompensationIndex(progress + (lower != null ? lower.intValue() : 0));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((VerticalSeekbar) findCachedView(R.id.sb_speed)).setMax(8);

        ((VerticalSeekbar) findCachedView(R.id.sb_speed)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same auto-hide restart as the brightness slider.
                if (durationTimerActive) {
                    durationTimerActive = false;
                    adjustTimer.cancel();
                }
                adjustTimer.start();
                durationTimerActive = true;
                // With a max of 8, progress 0–8 maps to 4–12 s; for example, progress 2 gives 6 s
                // and the label "6s".
                durationSeconds = progress + 4;

                TextView tvVideoDuration = (TextView) findCachedView(R.id.tv_video_duration);
                if (tvVideoDuration != null) {
                    tvVideoDuration.setText(durationSeconds + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((LinearLayout) findCachedView(R.id.ln_timer_select_1)).setOnClickListener(new CountdownClickListener(this));

        ((LinearLayout) findCachedView(R.id.ln_timer_select_2)).setOnClickListener(new TimerSelectClickListener2(this));

        ((LinearLayout) findCachedView(R.id.ln_timer_select_3)).setOnClickListener(new TimerSelectListener(this));
    }

    @Override
    public void initData() {

        // The banner loads only while attached to an activity. The callback hides the ads
        // container and returns Unit, as the Kotlin-typed callback requires.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds ads = ConfigAds.getInstance();
            View adsBanner = findCachedView(R.id.main_ads_banner);
            ads.loadCustomBannerAds(activity, adsBanner instanceof ViewGroup ? (ViewGroup) adsBanner : null, "camera_waterfall", "camera", com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType.NORMAL_LAYOUT, () -> {
                        LinearLayout adsContainer = (LinearLayout) findCachedView(R.id.fmCameraWaterfull_ads);
                        if (adsContainer != null) {
                            ViewUtils.hide(adsContainer);
                        }
                        return kotlin.Unit.INSTANCE;
                    }, null);
        }

        Context context = getContext();
        // The camera is prepared only when the device's required GL ES version meets the
        // threshold; otherwise a toast is shown and no camera or output file is set up.
        ActivityManager activityManager = (ActivityManager) (context != null ? context.getSystemService(Context.ACTIVITY_SERVICE) : null);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        if (configurationInfo.reqGlEsVersion >= 131072) {
            prepareCamera();
        } else {
            Toast.makeText(getContext(), "Your device is not supported", Toast.LENGTH_SHORT).show();
        }

        // The tabs are added vertical first, then horizontal. addTab's second argument is true
        // only while the layout is empty, so the vertical tab is the one selected.
        TabLayout tlWaterfallSwitchType = (TabLayout) findCachedView(R.id.tl_waterfall_switch_type);
        TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tl_waterfall_switch_type)).newTab();
        tab.setText(getString(R.string.vertical));
        tlWaterfallSwitchType.addTab(tab, tlWaterfallSwitchType.getTabCount() == 0);

        TabLayout tlWaterfallSwitchType2 = (TabLayout) findCachedView(R.id.tl_waterfall_switch_type);
        TabLayout.Tab tab2 = ((TabLayout) findCachedView(R.id.tl_waterfall_switch_type)).newTab();
        tab2.setText(getString(R.string.horizontal));
        // When this tab is added the layout already has one tab, so it is added unselected.
        tlWaterfallSwitchType2.addTab(tab2, tlWaterfallSwitchType2.getTabCount() == 0);

        TabLayout tlWaterfallSwitchType3 = (TabLayout) findCachedView(R.id.tl_waterfall_switch_type);
        // Selecting a tab drops collected frames first. A tab position of 0 picks verticalType and 1 picks
        // horizontalType. A null tab or any other value keeps the current switchType.
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer valueOf;
                // Frames are dropped before the orientation changes, so a clip never mixes
                // orientations.
                resetState();
                if (tab != null) {
                    valueOf = tab.getPosition();
                } else {
                    valueOf = null;
                }
                // Position 0 is the vertical tab and position 1 the horizontal tab, following the
                // order in which they were added.
                if (valueOf != null && valueOf.intValue() == 0) {
                    WaterfallCameraFragment camera = WaterfallCameraFragment.this;
                    camera.switchType = camera.verticalType;
                } else if (valueOf != null && valueOf.intValue() == 1) {
                    WaterfallCameraFragment camera2 = WaterfallCameraFragment.this;
                    camera2.switchType = camera2.horizontalType;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The listener is added only if it is not already among the tab layout's listeners.
        tlWaterfallSwitchType3.addOnTabSelectedListener(listener);
    }

    @Override
    public void setupObservers() {

    }

    /**
     * Picks a timestamped MP4 path under the external cache, loads a full-screen ad, sets the
     * duration label, creates the analysis use case and starts fetching the camera provider. Each
     * call yields a new output file.
     */
    public final void prepareCamera() {
        StringBuilder sb = new StringBuilder();
        Context context = requireContext();

        File externalCacheDir = context.getExternalCacheDir();

        StringBuilder sb2 = new StringBuilder();
        StringBuilder append = sb2.append(externalCacheDir != null ? externalCacheDir.getPath() : null);
        String separator = File.separator;
        // The directory is the cache path followed by two nested media folders. mkdirs creates any
        // that are missing, and its result is not checked.
        String directoryPath = BuilderStrings.join(append, separator, "TimeWarp Media", separator, "Temp Media");
        File file = new File(directoryPath);
        file.mkdirs();

        // Adding currentTimeMillis keeps each call's file name distinct, for example
        // video_waterfall_<millis>.mp4.
        String string = sb.append(file.getPath()).append(separator).append("video_waterfall_")
                .append(System.currentTimeMillis()).append(".mp4").toString();
        File file2 = new File(string);
        outputFile = file2;

        ConfigAds.getInstance().loadFullAds(getActivity(), "open_preview_waterfall", com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, "open_preview_waterfall", true);

        ((PreviewView) findCachedView(R.id.waterfallCameraView)).post(new PostRunnable2(this));

        // Above API 29 the default clip is 12 s instead of 6; the label below shows this, for
        // example "12s".
        if (Build.VERSION.SDK_INT > 29) {
            durationSeconds = 12;
        }
        TextView tvDuration2 = (TextView) findCachedView(R.id.tv_video_duration);
        String format = String.format("%ds", Arrays.copyOf(new Object[]{Integer.valueOf(durationSeconds)}, 1));
        tvDuration2.setText(format);
        PreviewView previewView = (PreviewView) findCachedView(R.id.waterfallCameraView);
        if (previewView != null) {
            // COMPATIBLE mode makes PreviewView use a TextureView.
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        }
        // Frames are reset here too, so a re-prepared camera starts with an empty list.
        frames = new ArrayList<>();

        Context hostContext = this.getContext();
        this.cameraProviderFuture = hostContext != null ? ProcessCameraProvider.getInstance(hostContext) : null;

        // This analysis use case is built with the same size, strategy and analyzer as in
        // bindCamera, which replaces it with one that also carries the fixed FPS range.
        mImageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(this.mVideoWidth, this.mVideoHeight))
                .setBackpressureStrategy(0)
                .build();
        if (mImageAnalysis != null) {
            mImageAnalysis.setAnalyzer(
                    ContextCompat.getMainExecutor(requireContext()),
                    new FrameAnalyzer(this)
            );
        }
        ListenableFuture<ProcessCameraProvider> listenableFuture = this.cameraProviderFuture;
        if (listenableFuture != null) {
            // The listener runs on the main executor once the provider future completes.
            listenableFuture.addListener(new ExposureSeekBarUpdater(this), ContextCompat.getMainExecutor(requireContext()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Timers are cancelled first so none can fire, and start a recording, while the fragment
        // is being destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        // An active recording gets a graceful stop, releasing the encoder's latch.
        if (isRecording) {
            stopRecording();
        }
        adjustTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The analyzer is cleared and the pending provider future cancelled, so no frame or
        // provider callback reaches a view that no longer exists.
        ImageAnalysis imageAnalysis = mImageAnalysis;
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }

        if (cameraProviderFuture != null) {
            cameraProviderFuture.cancel(true);
        }

        // Clears the current GL context's color buffer to transparent black.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
        // search the new view.
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the view with this id, searching the fragment's root view only once and then serving
     * it from viewCache. It returns null when there is no root view or no match.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                View viewById = rootView.findViewById(id);
                if (viewById != null) {
                    // Only non-null results are cached, so a view that is missing now is searched
                    // for again on the next call.
                    viewCache.put(id, viewById);
                    return viewById;
                }
            }
            return null;
        }
        return view;
    }
}
