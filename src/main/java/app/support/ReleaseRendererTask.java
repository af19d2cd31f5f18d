package app.support;

/**
 * Runs on the GL thread: frees the renderer's programs, textures and frame buffer.
 */
public final class ReleaseRendererTask implements Runnable {
    public final CameraRenderer renderer;

    public ReleaseRendererTask(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.release();
    }
}
