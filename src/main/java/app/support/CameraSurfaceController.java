/*
 * Runs a camera preview drawn through a GLSurfaceView and optionally records it to a file. The
 * constructor builds the renderer, hooks its callbacks back to this controller and starts the
 * camera thread, which later gets the camera texture from startPreview. startRecording attaches
 * the video encoder's input surface to the renderer, and stopRecording detaches it before stopping
 * the muxer. The muxer field decides whether a finished recording is still current.
 */
package app.support;

import android.hardware.camera2.CameraManager;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class CameraSurfaceController {
    public final PreviewListener listener;
    public GLSurfaceView surfaceView;
    /**
     * Set once recording starts; cleared by stopRecording, or by dispatchPending after it posts.
     */
    public boolean pending;
    public float zoomLevel = 0f;
    public int width;
    public int height;
    public int rotation;
    public int orientation;
    public final int cameraFacing;
    public final boolean flipHorizontal;
    public final boolean mirror;
    public final boolean autoFocus;
    public final CameraManager cameraManager;
    public final boolean flashEnabled;
    public final int maxFrames;
    public final boolean fullscreen;
    public CameraCallback callback = null;
    public CameraRenderer renderer;
    public String cameraId = "";
    public boolean active = false;
    public final FrameListener frameListener;
    public boolean isRecordingStarted;
    public String outputPath;
    public RecordingMuxer muxer;
    public CameraThreadHandler cameraHandler;
    /**
     * Bound to the main looper whichever thread builds the controller, so completion always
     * reaches the listener on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraSurfaceController(PreviewListener listener, GLSurfaceView surfaceView, int width, int height, int rotation, int orientation,
                            int cameraFacing, boolean flipHorizontal, boolean mirror, boolean autoFocus,
                            CameraManager cameraManager, boolean flashEnabled, int maxFrames, boolean fullscreen, float zoomLevel) {
        frameListener = new FrameListener(this);
        pending = false;
        this.listener = listener;
        // Every GL call is then checked for errors, which surfaces GL faults early at some
        // rendering cost.
        surfaceView.setDebugFlags(GLSurfaceView.DEBUG_CHECK_GL_ERROR);
        this.surfaceView = surfaceView;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.orientation = orientation;
        this.cameraFacing = cameraFacing;
        this.flipHorizontal = flipHorizontal;
        this.mirror = mirror;
        this.autoFocus = autoFocus;
        this.cameraManager = cameraManager;
        this.flashEnabled = flashEnabled;
        this.maxFrames = maxFrames;
        this.fullscreen = fullscreen;
        this.zoomLevel = zoomLevel;
        if(this.renderer == null) {
            this.renderer = new CameraRenderer(surfaceView);
            this.renderer.recordingCallback = new PreviewCallbackAdapter(this, listener);
        }
        this.renderer.recordCallback = new RenderCallback(this);
        // Started last, so the camera thread sees the renderer and its callbacks already set.
        this.cameraHandler = CameraThreadHandler.start(this);
    }

    /** The renderer's camera texture exists: the camera thread opens the camera on it. */
    public void startPreview(SurfaceTexture surfaceTexture) {
        CameraThreadHandler handler = cameraHandler;
        if (handler != null) {
            // The texture travels as the message object; the camera opens on the camera thread,
            // not the caller's.
            handler.sendMessage(handler.obtainMessage(CameraThreadHandler.MSG_OPEN, surfaceTexture));
        }
    }

    /**
     * Records what the renderer draws into outputPath: a width x height video track from the
     * renderer and an audio track from the microphone. The listener hears the start.
     */
    public void startRecording(String outputPath) {
        this.outputPath = outputPath;
        try {
            RecordingMuxer recordingMuxer = new RecordingMuxer(outputPath, this);
            // The encoders are not stored here; the video one is reached later as
            // recordingMuxer.firstEncoder.
            new RecordingEncoder(recordingMuxer, width, height);
            new RecordingEncoder(recordingMuxer);
            recordingMuxer.prepare();
            // Assigned only after prepare succeeds, so a failing setup leaves the old muxer value.
            muxer = recordingMuxer;
            if (renderer != null) {
                // Attached before the muxer starts, so drawn frames reach the video encoder from
                // the outset.
                renderer.setEncoderSurface(recordingMuxer.firstEncoder.inputSurface, width, height);
            }
            recordingMuxer.startRecording();
            isRecordingStarted = true;
            pending = true;
            if (listener != null) {
                listener.onPreviewStarted();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            isRecordingStarted = false;
            reportError(e);
        }
    }

    /** Ends the recording; the muxer closes the file once its encoders have drained. */
    public void stopRecording() {
        pending = false;
        if (renderer != null) {
            // Detached before the muxer stops, so the renderer no longer draws into the encoder
            // being stopped.
            renderer.setEncoderSurface(null, 0, 0);
        }
        RecordingMuxer recordingMuxer = muxer;
        if (recordingMuxer != null) {
            recordingMuxer.stopRecording();
        }
    }

    /** Reads the next drawn picture; the listener gets it as a bitmap. */
    public void captureBitmap() {
        if (renderer != null) {
            // requestRender forces a draw, so the flag is read even when the view renders only on
            // demand.
            renderer.screenshotRequested = true;
            renderer.glSurfaceView.requestRender();
        }
    }

    /** Called on an encoder thread when the file is complete; the listener hears it on the main thread. */
    public void onRecordingFinished(final RecordingMuxer finished) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A recording the owner released (muxer cleared) is not reported.
                if (muxer != finished) {
                    return;
                }
                muxer = null;
                isRecordingStarted = false;
                if (listener != null) {
                    listener.onRecordComplete();
                }
            }
        });
    }

    /**
     * Only while the owner is not detached: prints the cause and clears the owner's busy flag.
     * With no listener the error is dropped. The listener must be a DetachableListener.
     */
    public final void reportError(Exception cause) {
        if(this.listener != null) {
            DetachableListener listener = (DetachableListener)this.listener;
            if (!listener.owner.isDetached()) {
                cause.printStackTrace();
                listener.owner.busy = false;
            }
        }
    }

    public void dispatchPending() {
        if(this.pending) {
            try {
                // new Handler() binds to the calling thread's looper and throws on a thread
                // without one; that is reported, and pending is still cleared, so at most one post
                // happens per start.
                Handler mainHandler = new Handler();
                mainHandler.post(new PostRunnable(this));
            } catch (Exception e) {
                this.reportError(e);
                e.printStackTrace();
            }
            this.pending = false;
        }
    }
}
