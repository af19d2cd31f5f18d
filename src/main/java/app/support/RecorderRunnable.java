/*
 * Wraps one call to the controller's startRecording with a fixed output path, so that the call can
 * be handed to anything that runs Runnable work.
 */
package app.support;

/**
 * Starts recording the time-warp preview into outputPath.
 */
public final class RecorderRunnable implements Runnable {
    public final CameraSurfaceController controller;
    public final String outputPath;

    public RecorderRunnable(CameraSurfaceController controller, String outputPath) {
        this.controller = controller;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        controller.startRecording(outputPath);
    }
}
