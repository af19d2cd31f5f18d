// Stands in for androidx.camera.video.VideoCaptureLegacy of early CameraX video alphas, absent from
// CameraX 1.5.3. Only the members the app.support copies call; the legacy encoder loop has no 1.5.3
// counterpart, so videoEncode is left to a subclass.
package androidx.camera.video;

import android.net.Uri;
import android.util.Size;

public abstract class VideoCaptureLegacy {
    public static final int ERROR_UNKNOWN = 0;

    public Uri mSavedVideoUri;

    public abstract boolean videoEncode(OnVideoSavedCallback callback, String path, Size resolution);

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

    public static final class VideoSavedListenerWrapper {
        public final OnVideoSavedCallback mOnVideoSavedCallback;

        public VideoSavedListenerWrapper(OnVideoSavedCallback onVideoSavedCallback) {
            mOnVideoSavedCallback = onVideoSavedCallback;
        }
    }
}
