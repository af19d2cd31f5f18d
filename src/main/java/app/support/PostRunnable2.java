package app.support;

/**
 * Runs once the camera preview is laid out: gives the screen a new encoder for its next
 * recording, which startRecording sets up on the output file.
 */
public final class PostRunnable2 implements Runnable {
    public final WaterfallCameraFragment fragment;

    public PostRunnable2(WaterfallCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.encoder = new FrameEncoder();
    }
}
