package app.support;

/**
 * A stop asked for while recording (the capture button pressed again): ends the recording early.
 */
public final class PostRunnable implements Runnable {
    public final CameraSurfaceController controller;

    public PostRunnable(CameraSurfaceController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stopRecording();
    }
}
