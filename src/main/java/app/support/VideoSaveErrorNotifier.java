/*
 * Carries an error code, a message and a cause so that a video-save failure can be delivered
 * later, by whatever runs this, to the listener's onError callback.
 */
package app.support;

import androidx.camera.core.VideoCapture;

public final class VideoSaveErrorNotifier implements Runnable {
    public final VideoCapture.VideoSavedListenerWrapper listener;

    public final int errorCode;

    public final String message;

    public final Throwable cause;

    public VideoSaveErrorNotifier(VideoCapture.VideoSavedListenerWrapper listener, int errorCode,
            String message, Throwable cause) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final void run() {
        // mOnVideoSavedCallback is read when run() is called, not at construction.
        listener.mOnVideoSavedCallback.onError(errorCode, message, cause);
    }
}
