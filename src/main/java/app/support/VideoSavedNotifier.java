/*
 * Runnable that hands the captured output file results to the wrapper's onVideoSaved callback. The
 * callback therefore runs on whichever executor or thread runs this Runnable.
 */
package app.support;

import androidx.camera.core.VideoCapture;

public final /* synthetic */ class VideoSavedNotifier implements Runnable {
    public final /* synthetic */ VideoCapture.VideoSavedListenerWrapper f$0;
    public final /* synthetic */ VideoCapture.OutputFileResults f$1;

    public /* synthetic */ VideoSavedNotifier(VideoCapture.VideoSavedListenerWrapper videoSavedListenerWrapper, VideoCapture.OutputFileResults outputFileResults) {
        this.f$0 = videoSavedListenerWrapper;
        this.f$1 = outputFileResults;
    }

    @Override
    public final void run() {
        VideoCapture.VideoSavedListenerWrapper videoSavedListenerWrapper = this.f$0;
        VideoCapture.OutputFileResults outputFileResults = this.f$1;
        // No state is checked first, so the callback fires whenever the Runnable runs.
        videoSavedListenerWrapper.mOnVideoSavedCallback.onVideoSaved(outputFileResults);
    }
}
