// Stands in for androidx.camera.core.VideoCapture, the legacy video use case of CameraX 1.0/1.1,
// removed before CameraX 1.5.3 (recording is androidx.camera.video.VideoCapture + Recorder there).
// Only the members the app.support copies call; the legacy encoder loop has no 1.5.3 counterpart,
// so videoEncode is left to a subclass.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

public abstract class VideoCapture {
    public static final int ERROR_UNKNOWN = 0;

    public Uri mSavedVideoUri;

    public abstract boolean videoEncode(OnVideoSavedCallback callback, String path, Size resolution,
            OutputFileOptions outputFileOptions);

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private final Uri mSavedUri;

        public OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    public static final class OutputFileOptions {
    }

    public static final class VideoSavedListenerWrapper {
        public final OnVideoSavedCallback mOnVideoSavedCallback;

        public VideoSavedListenerWrapper(OnVideoSavedCallback onVideoSavedCallback) {
            mOnVideoSavedCallback = onVideoSavedCallback;
        }
    }
}
