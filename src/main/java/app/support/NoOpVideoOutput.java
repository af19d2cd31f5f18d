/*
 * VideoOutput that declines every surface request, so a bound use case gets no video surface from
 * it. Media spec, stream info and source state are handled by VideoOutputKt helpers.
 */
package app.support;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Observable;
import androidx.camera.video.VideoOutput;

public final class NoOpVideoOutput implements VideoOutput {
    public static final NoOpVideoOutput INSTANCE = new NoOpVideoOutput();

    @Override
    public Observable getMediaSpec() {
        return VideoOutputKt.getNullStreamInfoObservable(this);
    }

    @Override
    public Observable getStreamInfo() {
        return VideoOutputKt.getAlwaysActiveObservable(this);
    }

    @Override
    public void onSourceStateChanged(VideoOutput.SourceState state) {
        VideoOutputKt.setSourceState(this, state);
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        // Tells the requester that no surface will be provided for this request.
        request.willNotProvideSurface();
    }
}
