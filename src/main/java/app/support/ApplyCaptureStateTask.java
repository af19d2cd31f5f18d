package app.support;

/**
 * Runs on the GL thread: gives the renderer the scan it draws and clears what it had frozen.
 */
public final class ApplyCaptureStateTask implements Runnable {
    public final CameraRenderer renderer;
    public final CaptureState state;

    public ApplyCaptureStateTask(CameraRenderer renderer, CaptureState state) {
        this.renderer = renderer;
        this.state = state;
    }

    @Override
    public void run() {
        renderer.captureState = state;
        renderer.frozenPosition = 0.0F;
        renderer.glSurfaceView.requestRender();
    }
}
