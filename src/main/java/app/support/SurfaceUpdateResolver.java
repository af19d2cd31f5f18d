/*
 * Turns a CameraX stream-update request into a future through CallbackToFutureAdapter. When a
 * completer is attached, the session config is tagged with the completer's hash. Any older pending
 * surface-update completer is failed, the new one becomes current in the video capture, and it is
 * published through the shared AtomicReference. The returned string is the future's debug tag.
 */
package app.support;

import androidx.camera.video.VideoCapture$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoCapture$2 observer;
    public final AtomicReference completerRef;

    public SurfaceUpdateResolver(VideoCapture$2 observer2, AtomicReference completerRef2) {
        this.observer = observer2;
        this.completerRef = completerRef2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoCapture$2 observer2 = this.observer;
        AtomicReference atomicReference = this.completerRef;
        // The tag is added outside the lock; only the swap of completers is guarded.
        observer2.this$0.mSessionConfigBuilder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
        synchronized (observer2.this$0.mLock) {
            CallbackToFutureAdapter.Completer completer2 = observer2.this$0.mSurfaceUpdateCompleter;
            if (completer2 != null) {
                // Only the newest update can complete, so the superseded completer's future fails
                // with this exception before it is replaced.
                completer2.setException(new RuntimeException("A newer surface update is completed."));
            }
            observer2.this$0.mSurfaceUpdateCompleter = completer;
            atomicReference.set(completer);
        }
        return "androidx.camera.video.VideoCapture.streamUpdate";
    }
}
