package app.support;

/**
 * Called by CameraRenderer after each frame: while recording, the video encoder drains it.
 */
public final class RenderCallback {
    public final CameraSurfaceController controller;

    public RenderCallback(CameraSurfaceController controller) {
        this.controller = controller;
    }

    public void onFrameDrawn() {
        RecordingMuxer muxer = controller.muxer;
        if (muxer != null && muxer.firstEncoder != null) {
            muxer.firstEncoder.frameAvailable();
        }
    }
}
