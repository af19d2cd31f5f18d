/*
 * Captures a session, a surface and a callback wrapper so that a surface-prepared event can be
 * handed to an executor and delivered when run.
 */
package app.support;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.ApiCompat;
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

public final class SurfacePreparedTask implements Runnable {
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrappedCallback;
    public final CameraCaptureSession session;
    public final Surface surface;

    public SurfacePreparedTask(CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrappedCallback, CameraCaptureSession session, Surface surface) {
        this.wrappedCallback = wrappedCallback;
        this.session = session;
        this.surface = surface;
    }

    @Override
    public final void run() {
        CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrappedCallback = this.wrappedCallback;
        CameraCaptureSession session = this.session;
        Surface surface = this.surface;
        // Forwards to the wrapped state callback's onSurfacePrepared through the API 23 compat
        // helper, since that callback method exists only from API level 23.
        ApiCompat.Api23Impl.onSurfacePrepared(wrappedCallback.mWrappedCallback, session, surface);
    }
}
