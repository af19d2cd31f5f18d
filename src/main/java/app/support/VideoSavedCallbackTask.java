/*
 * Runnable that passes saved-video output results to the callback held by a legacy video capture
 * listener wrapper. The save notification therefore runs on whichever thread executes the task,
 * not at the point where it is created.
 */
package app.support;

import androidx.camera.video.VideoCaptureLegacy;

public final class VideoSavedCallbackTask implements Runnable {
    public final VideoCaptureLegacy.VideoSavedListenerWrapper wrapper;
    public final VideoCaptureLegacy.OutputFileResults results;

    public VideoSavedCallbackTask(VideoCaptureLegacy.VideoSavedListenerWrapper videoSavedListenerWrapper, VideoCaptureLegacy.OutputFileResults outputFileResults) {
        this.wrapper = videoSavedListenerWrapper;
        this.results = outputFileResults;
    }

    @Override
    public final void run() {
        VideoCaptureLegacy.VideoSavedListenerWrapper videoSavedListenerWrapper = this.wrapper;
        VideoCaptureLegacy.OutputFileResults outputFileResults = this.results;
        videoSavedListenerWrapper.mOnVideoSavedCallback.onVideoSaved(outputFileResults);
    }
}
