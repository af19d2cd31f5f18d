/*
 * Runnable that encodes a video with the given CameraX VideoCapture and reports a saved file to
 * the callback. It then always completes the paired future with null, so a waiting future resolves
 * whether or not encoding reported an error.
 */
package app.support;

import android.util.Size;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoSaveTask2 implements Runnable {
    public final VideoCapture.OnVideoSavedCallback saveCallback;

    public final Size resolution;

    public final String filePath;

    public final VideoCapture.OutputFileOptions outputOptions;

    public final CallbackToFutureAdapter.Completer completer;

    public final VideoCapture videoCapture;

    @Override
    public final void run() {
        VideoCapture capture = this.videoCapture;
        VideoCapture.OnVideoSavedCallback callback = this.saveCallback;
        String path = this.filePath;
        Size size = this.resolution;
        VideoCapture.OutputFileOptions options = this.outputOptions;
        CallbackToFutureAdapter.Completer futureCompleter = this.completer;
        // A true result means an error occurred, and the success report below is skipped.
        boolean errorOccurred = capture.videoEncode(callback, path, size, options);
        if (!errorOccurred) {
            // mSavedVideoUri is read before it is cleared, so the result carries this encoding's
            // URI and the next encoding starts with null.
            callback.onVideoSaved(new VideoCapture.OutputFileResults(capture.mSavedVideoUri));
            capture.mSavedVideoUri = null;
        }

        // Completes the future in both outcomes, with no value.
        futureCompleter.set((Object)null);
    }

    public VideoSaveTask2(final VideoCapture videoCapture, final VideoCapture.OnVideoSavedCallback saveCallback, final String filePath, final Size resolution, final VideoCapture.OutputFileOptions outputOptions, final CallbackToFutureAdapter.Completer completer) {
        this.videoCapture = videoCapture;
        this.saveCallback = saveCallback;
        this.filePath = filePath;
        this.resolution = resolution;
        this.outputOptions = outputOptions;
        this.completer = completer;
    }
}
