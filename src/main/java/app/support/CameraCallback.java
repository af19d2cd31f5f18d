/*
 * Camera2 device callback that fills in the shared CameraThreadHandler. When the device opens, it
 * stores the device and builds a record-template request aimed at the single surface, with
 * continuous video autofocus. It stores that builder in the handler before the session exists,
 * then opens a one-surface session. When the session is configured, the session is stored too and
 * applyBrightness is called on the handler. A failed configuration closes the camera through the
 * handler. A disconnect or device error closes the device and clears the handler's reference to
 * it.
 */
package app.support;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.Collections;

/**
 * Opens the preview on the renderer's texture once the camera device is open: one repeating
 * request, whose exposure compensation the brightness control changes.
 */
public final class CameraCallback extends CameraDevice.StateCallback {
    public final CameraThreadHandler handler;
    public final Surface surface;

    public CameraCallback(CameraThreadHandler handler, Surface surface) {
        this.handler = handler;
        this.surface = surface;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        handler.cameraDevice = camera;
        try {
            final CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
            handler.requestBuilder = builder;
            // The session's callbacks run on the handler passed last, so the session and
            // brightness fields are set on the camera thread.
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    handler.session = session;
                    handler.applyBrightness();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    handler.closeCamera();
                }
            }, handler);
        } catch (CameraAccessException e) {
            // If createCaptureSession throws, requestBuilder is already set but no session is
            // stored.
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
        handler.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        handler.cameraDevice = null;
    }
}
