/*
 * Runs a Handler on its own HandlerThread so camera calls stay off the UI thread; start creates
 * the thread and the handler, and callers post messages to it. The device, session and request
 * builder fields are only read or cleared here, and applyBrightness does nothing until they are
 * set. MSG_RELEASE should come last, since it ends the thread.
 */
package app.support;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Range;
import android.view.Surface;

/**
 * The camera's own thread. Messages: 1 opens the camera facing the controller's way on a
 * SurfaceTexture, 2 closes it and ends the thread, 7 applies brightness (-200..200 from the
 * seekbar) as exposure compensation.
 */
public class CameraThreadHandler extends Handler {
    public static final int MSG_OPEN = 1;
    public static final int MSG_RELEASE = 2;
    public static final int MSG_BRIGHTNESS = 7;
    public static final float BRIGHTNESS_RANGE = 200.0F;

    public final CameraSurfaceController controller;
    public final HandlerThread thread;
    /**
     * Expected in -200..200; values beyond that are clamped when applied.
     */
    public float brightness;
    public CameraDevice cameraDevice;
    public CameraCaptureSession session;
    public CaptureRequest.Builder requestBuilder;
    /**
     * Null when the camera reports no compensation range; brightness then applies as 0.
     */
    public Range<Integer> exposureRange;

    public CameraThreadHandler(CameraSurfaceController controller, HandlerThread thread) {
        // The thread must already be started, or it has no looper to bind to; start() keeps that
        // order.
        super(thread.getLooper());
        this.controller = controller;
        this.thread = thread;
    }

    public static CameraThreadHandler start(CameraSurfaceController controller) {
        HandlerThread thread = new HandlerThread("CameraThread");
        thread.start();
        return new CameraThreadHandler(controller, thread);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_OPEN:
                openCamera((SurfaceTexture) msg.obj);
                break;
            case MSG_RELEASE:
                closeCamera();
                // quitSafely still handles messages already due but drops later ones, so this
                // handler can't be reused afterwards.
                thread.quitSafely();
                break;
            case MSG_BRIGHTNESS:
                applyBrightness();
                break;
            default:
                break;
        }
    }

    public void openCamera(SurfaceTexture surfaceTexture) {
        // A cameraFacing of 1 selects a back lens; any other value selects a front lens.
        int facing = controller.cameraFacing == 1
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        try {
            for (String id : controller.cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = controller.cameraManager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing == facing) {
                    controller.cameraId = id;
                    exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                    surfaceTexture.setDefaultBufferSize(controller.rotation, controller.orientation);
                    controller.callback = new CameraCallback(this, new Surface(surfaceTexture));
                    // Passing this handler makes the device callbacks run on the camera thread.
                    controller.cameraManager.openCamera(id, controller.callback, this);
                    // Set once the open is requested, before the asynchronous open completes.
                    controller.active = true;
                    // Only the first camera with the wanted facing is used.
                    return;
                }
            }
        } catch (CameraAccessException | SecurityException e) {
            // On failure nothing is opened and active keeps its old value.
            e.printStackTrace();
        }
    }

    /** Maps brightness -200..200 onto the camera's exposure compensation steps. */
    public void applyBrightness() {
        // Without a session or builder there is no repeating request to change yet.
        if (session == null || requestBuilder == null) {
            return;
        }
        int compensation = 0;
        if (exposureRange != null) {
            // E.g. range [-12, 12]: brightness 100 gives 0.5 × 12 = 6; -100 gives -(-0.5) × -12 =
            // -6; 300 clamps to 1 and gives 12.
            float fraction = Math.max(-1.0F, Math.min(1.0F, brightness / BRIGHTNESS_RANGE));
            compensation = Math.round(fraction > 0
                    ? fraction * exposureRange.getUpper() : -fraction * exposureRange.getLower());
        }
        requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, compensation);
        try {
            // Replaces the running preview request; capture results are not observed.
            session.setRepeatingRequest(requestBuilder.build(), null, this);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void closeCamera() {
        // The session is closed before the device it belongs to.
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        // Cleared even when nothing was open.
        controller.active = false;
    }
}
