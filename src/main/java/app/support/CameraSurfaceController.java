package app.support;

import android.hardware.camera2.CameraManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;

/**
 * Holds the camera preview settings and connects a CameraPreviewRenderer to this controller's
 * preview and render callbacks.
 */
public class CameraSurfaceController {
    public final PreviewListener listener;
    public GLSurfaceView surfaceView;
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
    public CameraPreviewRenderer recorder;
    public CameraRenderer renderer;
    public String cameraId = "";
    public boolean active = false;
    public final FrameListener frameListener;

    public CameraSurfaceController(PreviewListener listener, GLSurfaceView surfaceView, int width, int height, int rotation, int orientation,
                            int cameraFacing, boolean flipHorizontal, boolean mirror, boolean autoFocus,
                            CameraManager cameraManager, boolean flashEnabled, int maxFrames, boolean fullscreen, float zoomLevel) {
        frameListener = new FrameListener(this);
        pending = false;
        this.listener = listener;
        // With this flag, GLSurfaceView checks for a GL error after each GL call and throws when
        // one occurs.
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
        if(this.recorder == null) {
            this.recorder = new CameraPreviewRenderer(surfaceView);
            this.recorder.recordingCallback = new PreviewCallbackAdapter(this, listener);
        }
        // This is set on every construction, after the recording callback.
        this.recorder.recordCallback = new RenderCallback(this);
    }

    public final void reportError(Exception cause) {
        if(this.listener != null) {
            // The listener must be a DetachableListener, or this cast throws ClassCastException.
            DetachableListener listener = (DetachableListener)this.listener;
            // Once the owner is detached, the error is dropped and busy is left unchanged.
            if (!listener.owner.isDetached()) {
                cause.printStackTrace();
                listener.owner.busy = false;
            }
        }
    }

    public void dispatchPending() {
        if(this.pending) {
            try {
                // A Handler built without a Looper uses the calling thread's Looper and throws if
                // that thread has none; the catch reports that failure.
                Handler mainHandler = new Handler();
                mainHandler.post(new PostRunnable(this));
            } catch (Exception e) {
                this.reportError(e);
                e.printStackTrace();
            }
            // Pending is cleared even when posting failed, so a failed dispatch is not retried.
            this.pending = false;
        }
    }
}
