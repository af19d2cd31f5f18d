/*
 * A Runnable that encodes video to filePath at the given resolution through VideoCaptureLegacy.
 * When videoEncode returns false, it reports the saved Uri to the callback. It then completes the
 * future with null in every case.
 */
package app.support;

import android.util.Size;

import androidx.camera.video.VideoCaptureLegacy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoSaveTask implements Runnable {

    public final VideoCaptureLegacy capture;
    public final VideoCaptureLegacy.OnVideoSavedCallback callback;
    public final CallbackToFutureAdapter.Completer completer;
    public final String filePath;
    public final Size resolution;

    @Override
    public final void run()
    {
        // On the false branch the callback gets mSavedVideoUri, which is then cleared so a later
        // save does not report it again.
        if(!capture.videoEncode(callback, filePath, resolution))
        {
            callback.onVideoSaved(new VideoCaptureLegacy.OutputFileResults(capture.mSavedVideoUri));
            capture.mSavedVideoUri = null;
        }
        // Reached on both branches, so anything waiting on the future is released whether or not
        // the save callback fired.
        completer.set(null);
    }

    public VideoSaveTask(VideoCaptureLegacy videocapturelegacy, VideoCaptureLegacy.OnVideoSavedCallback onvideosavedcallback, String s, Size size, CallbackToFutureAdapter.Completer completer1)
    {
        capture = videocapturelegacy;
        callback = onvideosavedcallback;
        filePath = s;
        resolution = size;
        completer = completer1;
    }
}
