package app.support;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

/**
 * Passes CameraRenderer's events to its controller: the camera texture is ready (the camera can
 * open on it) and a picture was read from the screen (for the listener, on the main thread).
 */
public final class PreviewCallbackAdapter {
    public final CameraSurfaceController controller;
    public final PreviewListener listener;

    public PreviewCallbackAdapter(CameraSurfaceController controller, PreviewListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
        surfaceTexture.setOnFrameAvailableListener(controller.frameListener);
        controller.startPreview(surfaceTexture);
    }

    public void onBitmapCaptured(final Bitmap bitmap) {
        if (listener != null) {
            controller.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBitmapCaptured(bitmap);
                }
            });
        }
    }
}
