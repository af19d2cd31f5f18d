package app.support;

import android.graphics.Bitmap;

/**
 * Hears a CameraSurfaceController on the main thread: recording started, the output file is
 * complete, a still picture was read from the screen.
 */
public interface PreviewListener {
    void onPreviewStarted();

    default void onRecordComplete() {
    }

    default void onBitmapCaptured(Bitmap bitmap) {
    }
}
