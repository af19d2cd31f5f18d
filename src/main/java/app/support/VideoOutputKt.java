/*
 * Static CameraX helpers that supply fixed stream-info observables for video outputs, plus a
 * source-state setter that does nothing.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.video.StreamInfo;
import androidx.camera.video.VideoOutput;

public abstract class VideoOutputKt {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    public static Observable getNullStreamInfoObservable(
            VideoOutput videoOutput) {
        // Every observer of this observable sees the value null.
        return ConstantObservable.withValue(null);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    public static Observable getAlwaysActiveObservable(
            VideoOutput videoOutput) {
        // A lambda output that ignores surface requests relies on VideoOutput's default
        // getStreamInfo, whose observable is returned.
        return ((VideoOutput) surfaceRequest -> { }).getStreamInfo();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void setSourceState(VideoOutput videoOutput,
                                      VideoOutput.SourceState sourceState) {
        // no-op
    }
}
