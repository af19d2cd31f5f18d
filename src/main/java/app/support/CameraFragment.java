/*
 * Runs the camera screen: it puts a GL preview surface into the camera holder, drives a
 * CameraSurfaceController for video scans or photo capture, and handles the orientation tabs, the
 * scan-duration and brightness seekbars, and the start countdown. onResume calls startCamera on
 * the first resume, and again after onPause has released the camera or a recording was cut off.
 * releaseCamera tears everything down before the view goes away. recordSettings is shared with the
 * renderer and with the controller callbacks, so startCamera replaces it and stopRecording and
 * releaseCamera reset it. Every view lookup goes through findViewCached, whose cache is cleared
 * when the view is destroyed.
 */
package app.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.google.android.material.tabs.TabLayout;
import com.valsanor.timewarp.model.dto.CameraModeDto;
import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CameraFragment extends InjectedFragment {

    public static final int DEFAULT_MODE = 0;
    public GLSurfaceView glSurfaceView;
    public CameraSurfaceController cameraRecorder;
    public final Lazy viewModel;
    /**
     * Chooses between photo and video use: in TYPE_CAMERA the scan-finished callback grabs a
     * bitmap before stopping, and setupViews and onResume pick the capture icon from it.
     */
    public CameraModeDto cameraMode = CameraModeDto.TYPE_VIDEO;
    /**
     * Set fresh by the countdown's onFinish, then handed to the recorder and, when recording
     * completes, to CameraUiUpdater; it stays empty until the first countdown ends.
     */
    public String outputPath = "";
    public CaptureState recordSettings = new CaptureState();
    /**
     * Passed to CameraSurfaceController as the camera id and kept so onResume can reopen the same
     * camera after a release.
     */
    public int cameraFacing = 1;
    /**
     * Set only by the preview-start callback and cleared by onResume; while it is true, onPause
     * keeps the camera alive and back press stops the scan instead of leaving.
     */
    public boolean isRecording;
    /**
     * Read only when createRecordTimer builds videoTimer, so a later change has no effect until
     * the timer is created again.
     */
    public int recordDurationSec;
    public CountDownTimer videoTimer;
    public boolean isStopping;
    public boolean isOptionsShown;
    public boolean isFirstResume = true;
    public boolean isTimerActive;
    /**
     * Id-to-view memo behind findViewCached; it must be cleared when the layout is destroyed, or
     * lookups would return views from the old layout.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Fires 3 s after the last seekbar change: it brings back the option buttons and hides both
     * seekbars, the timer selector and the duration label.
     */
    public final CountDownTimer hideControlsTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Marks the timer as running, so the next seekbar change cancels it before starting it
            // again.
            if (!isTimerActive) {
                isTimerActive = true;
            }

        }

        @Override
        public void onFinish() {
            LinearLayout lnBrightness = (LinearLayout) findViewCached(R.id.ln_brightness);
            if (lnBrightness != null) {
                ViewUtils.showView(lnBrightness);
            }
            LinearLayout lnTimer = (LinearLayout) findViewCached(R.id.ln_timer);
            if (lnTimer != null) {
                ViewUtils.showView(lnTimer);
            }
            LinearLayout lnSpeed = (LinearLayout) findViewCached(R.id.ln_speed);
            if (lnSpeed != null) {
                ViewUtils.showView(lnSpeed);
            }
            LinearLayout lnTimerTrigger = (LinearLayout) findViewCached(R.id.ln_timer_trigger);
            if (lnTimerTrigger != null) {
                ViewUtils.showView(lnTimerTrigger);
            }
            VerticalSeekbar sbSpeed = (VerticalSeekbar) findViewCached(R.id.sb_speed);
            if (sbSpeed != null) {
                ViewUtils.hideView(sbSpeed);
            }
            VerticalSeekbar sbBrightness = (VerticalSeekbar) findViewCached(R.id.sb_brightness);
            if (sbBrightness != null) {
                ViewUtils.hideView(sbBrightness);
            }
            LinearLayout lnTimerSelect = (LinearLayout) findViewCached(R.id.ln_timer_select);
            if (lnTimerSelect != null) {
                ViewUtils.hideView(lnTimerSelect);
            }
            TextView tvVideoDuration = (TextView) findViewCached(R.id.tv_video_duration);
            if (tvVideoDuration != null) {
                ViewUtils.hideView(tvVideoDuration);
            }
            // Cleared so the next seekbar change can start the timer without a cancel.
            isTimerActive = false;
        }
    };
    /**
     * Filled in setupListeners with a 500 ms pulse that scales the capture button to 1.2 and back
     * on both axes.
     */
    public final AnimatorSet captureAnimSet = new AnimatorSet();

    /**
     * Creates a new instance of the fragment.
     */
    public static final CameraFragment newInstance() {
        // The fragment takes no arguments, so an empty bundle is attached.
        Bundle args = new Bundle();
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CameraFragment() {
        super(R.layout.fragment_camera);
        FragmentProvider fragmentProducer = new FragmentProvider(this);
        // NONE means the lazy does no locking, so the view model should only be reached from the
        // main thread.
        Lazy ownerProducer = ViewUtils.createLazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentProducer));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalDataViewModel.class),
                new FragmentViewModelStoreLambda(ownerProducer), new FragmentViewModelExtrasProvider(null, ownerProducer),
                new FragmentViewModelFactoryLambda(this, ownerProducer));
    }

    public final void createRecordTimer() {
        // The extra 500 ms makes the first tick show the full count. With recordDurationSec 3 the
        // timer runs 3500 ms and ticks near 3500, 2500, 1500 and 500, showing 3, 2 and 1, then
        // hiding the counter. With the default 0, only the 500 ms remains and the counter stays
        // hidden.
        videoTimer = new CountDownTimer(recordDurationSec * 1000L + 500L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished < 1000L) {
                    TextView tvCounter = (TextView) findViewCached(R.id.tv_counter);
                    if (tvCounter != null) {
                        ViewUtils.hideView(tvCounter);
                    }
                } else {
                    TextView tvCounter = (TextView) findViewCached(R.id.tv_counter);
                    if (tvCounter != null) {
                        ViewUtils.showView(tvCounter);
                    }
                }

                // The text is set on every tick, so on the last sub-second tick the hidden counter
                // reads 0.
                TextView tvCounter = (TextView) findViewCached(R.id.tv_counter);
                if (tvCounter != null) {
                    tvCounter.setText(String.valueOf(millisUntilFinished / 1000L));
                }

            }

            @Override
            public void onFinish() {
                // Starts a recording only if the preview has not already reported recording.
                if (!isRecording) {
                    Context context = requireContext();
                    File externalCacheDir = context.getExternalCacheDir();
                    String rootPath = externalCacheDir != null ? externalCacheDir.getPath() : null;
                    final File folder = new File(rootPath + File.separator + "TimeWarp Media" + File.separator + "Temp Media");
                    // Creates the cache subfolders if they are missing, so the encoder has a
                    // directory to write into.
                    folder.mkdirs();
                    // The current time in milliseconds makes each output file name unique.
                    outputPath =
                            folder.getPath() + File.separator + "video_timewarp_" + System.currentTimeMillis() + ".mp4";
                    CameraSurfaceController recorder = cameraRecorder;
                    // isRecordingStarted stops a second start on the same recorder; the start
                    // itself is posted, so it runs after this callback returns.
                    if (recorder != null && !recorder.isRecordingStarted) {
                        recorder.outputPath = outputPath;
                        new Handler().post(new RecorderRunnable(recorder, outputPath));
                        recorder.isRecordingStarted = true;
                    }
                }
            }
        };
    }

    /**
     * Builds new capture settings from the current tab and seekbar values, adds a new
     * GLSurfaceView to the holder, and creates the controller that renders into it. The holder
     * must be empty, so releaseCamera has to run before this is called again.
     */
    public final void startCamera(int cameraId) {
        cameraFacing = cameraId;
        recordSettings = new CaptureState();
        // Tab 1 (horizontal) maps to mode 0 and tab 0 (vertical) to mode 1, the same mapping the
        // tab listener uses.
        recordSettings.setMode(((TabLayout) findViewCached(R.id.tl_switch_type)).getSelectedTabPosition() == 1 ? 0 : 1);
        // The seekbar goes from 0 to 25, so the scan length is 5 to 30 s; for example, progress 10
        // gives 15000 ms.
        recordSettings.durationMs = (((VerticalSeekbar) findViewCached(R.id.sb_speed)).getProgress() + 5.0F) * 1000;
        recordSettings.recordListener = new RecordListener() {
            @Override
            public void onScanFinished() {
                if (cameraMode == CameraModeDto.TYPE_CAMERA && cameraRecorder != null) {
                    cameraRecorder.captureBitmap();
                }
                stopRecording();
            }
        };
        // Stays inactive until the preview-start callback switches it on.
        recordSettings.isActive = false;
        glSurfaceView = new GLSurfaceView(requireContext());
        FrameLayout frCameraHolder = (FrameLayout) findViewCached(R.id.fr_camera_holder);
        if (frCameraHolder != null) {
            frCameraHolder.addView(glSurfaceView);
        }
        Activity activity = getActivity();
        GLSurfaceView glView = glSurfaceView;
        Resources resources = activity.getResources();
        CaptureState captureState = recordSettings;
        PreviewListener previewListener = new PreviewListener() {
            // Runs when the preview starts: it marks the fragment as recording, switches the
            // settings on, notifies the listener through the settings handler, and turns the
            // capture button into a stop button.
            public void onPreviewStarted() {
                isRecording = true;
                CaptureState settings = recordSettings;
                settings.isActive = true;
                settings.isStarted = true;
                if (settings.recordListener != null) {
                    settings.handler.post(new NotifyRecordingTask(settings));
                }

                ((ImageView) findViewCached(R.id.iv_capture)).setImageResource(R.drawable.ic_stop_video);

                ImageView ivCapture = (ImageView) findViewCached(R.id.iv_capture);
                ViewUtils.showView(ivCapture);
            }

            @Override
            public void onRecordComplete() {
                // Both result callbacks are posted to the main looper, so the UI work in
                // CameraUiUpdater and BitmapCaptureRunnable runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new CameraUiUpdater(CameraFragment.this, outputPath));
            }

            @Override
            public void onBitmapCaptured(Bitmap bitmap) {
                new Handler(Looper.getMainLooper()).post(new BitmapCaptureRunnable(CameraFragment.this, bitmap));
            }
        };
        if (glView == null) {
            throw new IllegalArgumentException("glSurfaceView and windowManager, multiVideoEffects is NonNull !!");
        }
        CameraManager cameraManager = (CameraManager) activity.getSystemService("camera");
        boolean isLandscape;
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (resources.getConfiguration().orientation == 2) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        int degrees;
        if (isLandscape) {
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Log.d("GPUCameraRecorder", "Surface.ROTATION_90 = 1 rotation = " + rotation);
            // Gives -90 for ROTATION_90 (1) and 90 for ROTATION_270 (3); portrait always uses 0.
            degrees = (rotation - 2) * 90;
        } else {
            degrees = 0;
        }
        CameraSurfaceController recorder = new CameraSurfaceController(
                previewListener,
                glView,
                720,
                1280,
                1280,
                720,
                cameraId,
                false,
                false,
                false,
                cameraManager,
                isLandscape,
                degrees,
                false,
                0.0F
        );
        // GLSurfaceView.queueEvent runs the task on the render thread, so the renderer receives
        // the capture settings on the thread that owns its GL context.
        if (captureState != null) {
            CameraRenderer renderer = recorder.renderer;
            renderer.glSurfaceView.queueEvent(new ApplyCaptureStateTask(renderer, captureState));
        }
        // Brightness is stored as an offset from seekbar progress 200, so 200 gives 0 and 150
        // gives -50; the seekbar listener uses the same formula.
        recorder.cameraHandler.brightness = ((VerticalSeekbar) findViewCached(R.id.sb_brightness)).getProgress() - 200.0F;
        cameraRecorder = recorder;
    }

    /**
     * Does nothing unless recording. It resets the start time to -1 and the elapsed seconds to 0
     * so the next scan starts from zero; isRecording itself stays set.
     */
    public void stopRecording() {
        if (isRecording) {
            isStopping = true;
            CameraSurfaceController recorder = cameraRecorder;
            if (recorder != null) {
                recorder.stopRecording();
            }
            CaptureState settings = recordSettings;
            settings.startTimeMs = -1L;
            settings.elapsedSec = 0.0F;
            settings.isActive = false;
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, back press ends the scan instead of leaving the screen.
        if (isRecording) {
            stopRecording();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tears down in order: pause the GL view, stop recording, stop both encoders, queue the
     * renderer release on the GL thread, message the camera handler, and finally detach the
     * surface. The null checks let it run when no camera was started.
     */
    public final void releaseCamera() {
        recordSettings.reset();
        GLSurfaceView glView = glSurfaceView;
        if (glView != null) {
            glView.onPause();
        }

        CameraSurfaceController recorder = cameraRecorder;
        if (recorder != null) {
            recorder.stopRecording();
        }
        CameraSurfaceController recorder2 = cameraRecorder;
        if (recorder2 != null) {
            try {
                RecordingMuxer muxer = recorder2.muxer;
                if (muxer != null) {
                    RecordingEncoder secondEncoder = muxer.secondEncoder;
                    if (secondEncoder != null) {
                        // The inner catch means a failed stop of the second encoder still lets the
                        // first encoder stop; the outer catch covers a failure of the first.
                        try {
                            secondEncoder.stop();
                        } catch (Exception e) {
                            Log.d("TAG", "RuntimeException: stop() is called immediately after start()");
                        }
                    }
                    muxer.secondEncoder = null;
                    RecordingEncoder firstEncoder = muxer.firstEncoder;
                    if (firstEncoder != null) {
                        firstEncoder.stop();
                    }
                    muxer.firstEncoder = null;
                    recorder2.muxer = null;
                }
            } catch (Exception e) {
                Log.d("TAG", "RuntimeException: stop() is called immediately after start()");
            }
            CameraRenderer renderer = recorder2.renderer;
            if (renderer != null) {
                // The task keeps its own reference to the renderer, so the field can be cleared
                // right after the release is queued.
                renderer.glSurfaceView.queueEvent(new ReleaseRendererTask(renderer));
                recorder2.renderer = null;
            }
            Handler cameraHandler = recorder2.cameraHandler;
            if (cameraHandler != null) {
                synchronized (cameraHandler) {
                    cameraHandler.sendEmptyMessage(2);
                }
            }
        }

        // Clearing these lets startCamera build fresh objects, and onResume treats a null recorder
        // as a signal to restart.
        cameraRecorder = null;
        ((FrameLayout) findViewCached(R.id.fr_camera_holder)).removeView(glSurfaceView);

        glSurfaceView = null;
        recordSettings.reset();
    }

    @Override
    public void setupListeners() {
        // videoTimer is built here with the current recordDurationSec, so it exists before any tap
        // can start a countdown.
        createRecordTimer();
        ImageView ivGallery = (ImageView) findViewCached(R.id.iv_gallery);
        ViewUtils.hideView(ivGallery);
        ConfigAds.getInstance().loadFullAds(getActivity(), "open_preview", com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, "open_preview", true);

        ((FrameLayout) findViewCached(R.id.fr_camera_holder)).setOnClickListener(new OnFrameClickListener(this));

        ((ImageView) findViewCached(R.id.iv_gallery)).setOnClickListener(new TabChangeClickListener(this));

        TabLayout tabLayout = (TabLayout) findViewCached(R.id.tl_switch_type);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Vertical (tab 0) selects mode 1 and horizontal (tab 1) mode 0; a null tab or any
                // other position leaves the mode unchanged.
                Integer position = tab != null ? tab.getPosition() : null;
                if (position != null && position.intValue() == 0) {
                    recordSettings.setMode(1);
                } else {
                    if (position != null && position.intValue() == 1) {
                        recordSettings.setMode(0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);

        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(new OnBackClickListener(this));

        ((ImageView) findViewCached(R.id.iv_change_mode)).setOnClickListener(new OnChangeModeClickListener(this));

        // Overshoot gives the capture button a short springy pulse whenever captureAnimSet is
        // played.
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(
                (ImageView) findViewCached(R.id.iv_capture),
                View.SCALE_X,
                1f, 1.2f, 1f);
        scaleAnimationX.setDuration(500L);
        scaleAnimationX.setInterpolator(new OvershootInterpolator());

        ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(
                (ImageView) findViewCached(R.id.iv_capture),
                View.SCALE_Y,
                1f, 1.2f, 1f);
        scaleAnimationY.setDuration(500L);
        scaleAnimationY.setInterpolator(new OvershootInterpolator());

        captureAnimSet.playTogether(scaleAnimationX, scaleAnimationY);
        ((ImageView) findViewCached(R.id.iv_capture)).setOnClickListener(new RecordButtonClickListener(this));

        ((ImageView) findViewCached(R.id.iv_swap_camera)).setOnClickListener(new OnSwapCameraClickListener(this));

        ((LinearLayout) findViewCached(R.id.ln_brightness)).setOnClickListener(new OnBrightnessClickListener(this));

        ((LinearLayout) findViewCached(R.id.ln_timer)).setOnClickListener(new OnTimerClickListener(this));

        ((LinearLayout) findViewCached(R.id.ln_speed)).setOnClickListener(new VideoControlsClickListener(this));

        ((VerticalSeekbar) findViewCached(R.id.sb_brightness)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Cancelling and restarting means the controls hide 3 s after the last change, not
                // after the first one.
                if (isTimerActive) {
                    isTimerActive = false;
                    hideControlsTimer.cancel();
                }

                hideControlsTimer.start();
                isTimerActive = true;
                CameraSurfaceController recorder = cameraRecorder;
                if (recorder != null) {
                    // Uses the same -200 offset as startCamera. The field is set before message 7
                    // is sent, so the handler reads the new value when it processes the message.
                    float brightness = progress - 200.0F;
                    CameraThreadHandler cameraHandler = recorder.cameraHandler;
                    if (cameraHandler != null) {
                        // Hands the new brightness to the camera thread.
                        cameraHandler.brightness = brightness;
                        cameraHandler.sendMessage(cameraHandler.obtainMessage(7));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // do nothing
            }
        });

        ((VerticalSeekbar) findViewCached(R.id.sb_speed)).setMax(25);

        ((VerticalSeekbar) findViewCached(R.id.sb_speed)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (isTimerActive) {
                    isTimerActive = false;
                    hideControlsTimer.cancel();
                }

                hideControlsTimer.start();
                isTimerActive = true;
                // For example, progress 0 gives 5000 ms and a label of "5s"; progress 25 gives
                // 30000 ms and "30s".
                recordSettings.durationMs = (progress + 5.0F) * 1000;
                ((TextView) findViewCached(R.id.tv_video_duration))
                        .setText((int) (recordSettings.durationMs / 1000L) + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // do nothing
            }
        });

        ((LinearLayout) findViewCached(R.id.ln_timer_select_1)).setOnClickListener(new OnTimerSelect1ClickListener(this));

        ((LinearLayout) findViewCached(R.id.ln_timer_select_2)).setOnClickListener(new TimerSelectClickListener(this));

        ((LinearLayout) findViewCached(R.id.ln_timer_select_3)).setOnClickListener(new OnTimerSelect3ClickListener(this));
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void setupViews() {
        FragmentActivity requireActivity = getActivity();
        if (requireActivity != null) {
            ConfigAds ads = ConfigAds.getInstance();
            View adsBanner = findViewCached(R.id.main_ads_banner);
            // Hides the camera ads container.
            final class HideAdsAction extends Lambda implements Function0 {
                /**
                 * Passed to the banner loader as a no-argument Kotlin function; when called, it
                 * hides the camera ads container.
                 */
                @Override
                public Object invoke() {
                    LinearLayout fmCameraAds = (LinearLayout) findViewCached(R.id.fmCamera_ads);
                    if (fmCameraAds != null) {
                        ViewUtils.hideView(fmCameraAds);
                    }
                    return Unit.INSTANCE;
                }

                public HideAdsAction() {
                    super(0);
                }
            }
            ads.loadCustomBannerAds(requireActivity, adsBanner instanceof ViewGroup ? (ViewGroup) adsBanner : null, "camera", "camera", com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType.NORMAL_LAYOUT, new HideAdsAction(), null);
        }

        TabLayout tabLayout = (TabLayout) findViewCached(R.id.tl_switch_type);
        TabLayout.Tab verticalTab = ((TabLayout) findViewCached(R.id.tl_switch_type)).newTab();
        verticalTab.setText(getString(R.string.vertical));
        // A tab is selected only when it is added to an empty layout, so "vertical" starts out
        // selected.
        tabLayout.addTab(verticalTab, tabLayout.getTabCount() == 0);

        TabLayout tabLayout2 = (TabLayout) findViewCached(R.id.tl_switch_type);
        TabLayout.Tab horizontalTab = ((TabLayout) findViewCached(R.id.tl_switch_type)).newTab();
        horizontalTab.setText(getString(R.string.horizontal));
        tabLayout2.addTab(horizontalTab, tabLayout2.getTabCount() == 0);

        // The capture and mode-switch icons always show the current mode and the mode the user can
        // switch to.
        switch (cameraMode) {
            case TYPE_CAMERA -> {
                ((ImageView) findViewCached(R.id.iv_capture)).setImageResource(R.drawable.ic_take_camera);

                ((ImageView) findViewCached(R.id.iv_change_mode)).setImageResource(R.drawable.ic_change_mode_video);
            }
            case TYPE_VIDEO -> {
                ((ImageView) findViewCached(R.id.iv_capture)).setImageResource(R.drawable.ic_take_video);

                ((ImageView) findViewCached(R.id.iv_change_mode)).setImageResource(R.drawable.ic_change_mode_camera);
            }
            default -> {
            }
        }

        ((TextView) findViewCached(R.id.tv_video_duration)).setText((int) (recordSettings.durationMs / 1000L) + "s");

    }

    @Override
    public void initData() {

    }

    /**
     * Returns the cached view, or looks it up in the fragment's root view and caches it. It
     * returns null when the root view is missing or the id is not found; null results are not
     * cached, so a later call looks again.
     */
    public View findViewCached(final int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view != null) {
                view = view.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching views after the fragment is
        // gone.
        hideControlsTimer.cancel();
        if (videoTimer != null) {
            videoTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseCamera();
        // Clears the color buffer to transparent black after the camera is released.
        GLES20.glClearColor(0F, 0F, 0F, 0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording in progress keeps the camera running across a pause.
        if (!isRecording) {
            releaseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes restart only if a recording was cut off or the camera was released. Since
        // onPause releases whenever it is not recording, this covers any resume after a pause. The
        // controls hidden during recording are shown again first.
        if (isFirstResume) {
            startCamera(cameraFacing);
            isFirstResume = false;
        } else if (isRecording || cameraRecorder == null) {
            isStopping = true;
            releaseCamera();
            isRecording = false;
            LinearLayout lnVideoOption = (LinearLayout) findViewCached(R.id.ln_video_option);
            if (lnVideoOption != null) {
                ViewUtils.showView(lnVideoOption);
            }

            TabLayout tabLayout = (TabLayout) findViewCached(R.id.tl_switch_type);
            if (tabLayout != null) {
                ViewUtils.showView(tabLayout);
            }

            ImageView ivGallery = (ImageView) findViewCached(R.id.iv_gallery);
            if (ivGallery != null) {
                ViewUtils.showView(ivGallery);
            }

            ImageView ivSwapCamera = (ImageView) findViewCached(R.id.iv_swap_camera);
            if (ivSwapCamera != null) {
                ViewUtils.showView(ivSwapCamera);
            }

            ImageView ivChangeMode = (ImageView) findViewCached(R.id.iv_change_mode);
            if (ivChangeMode != null) {
                ViewUtils.showView(ivChangeMode);
            }

            ImageView ivCapture = (ImageView) findViewCached(R.id.iv_capture);
            if (ivCapture != null) {
                ViewUtils.showView(ivCapture);
            }

            if (cameraMode == CameraModeDto.TYPE_CAMERA) {
                ((ImageView) findViewCached(R.id.iv_capture)).setImageResource(R.drawable.ic_take_camera);
            } else {
                ((ImageView) findViewCached(R.id.iv_capture)).setImageResource(R.drawable.ic_take_video);
            }
            startCamera(cameraFacing);
        }
    }
}
