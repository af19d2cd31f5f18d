/*
 * Runnable that fires after a surface update was requested. If the update future is still pending,
 * it fails the completer with a TimeoutException. It then clears the capture's current
 * surface-update completer under the capture's lock, but only when that completer is still the
 * same one. This leaves any newer completer untouched. If the future is already done, nothing
 * changes.
 */
package app.support;

import androidx.camera.video.VideoCapture$2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceUpdateTimeoutTask implements Runnable
{
    public final ListenableFuture future;
    public final VideoCapture$2 observer;
    public final AtomicReference completerRef;

    public SurfaceUpdateTimeoutTask(final VideoCapture$2 observer, final ListenableFuture future, final AtomicReference completerRef) {
        this.observer = observer;
        this.future = future;
        this.completerRef = completerRef;
    }

    @Override
    public final void run() {
        VideoCapture$2 observer = this.observer;
        ListenableFuture future = this.future;
        AtomicReference completerRef = this.completerRef;

        Objects.requireNonNull(observer);
        if (!future.isDone()) {
            ((CallbackToFutureAdapter.Completer)completerRef.get()).setException(new TimeoutException("The surface isn't updated within: 1000"));
            synchronized (observer.this$0.mLock) {
                // The identity check prevents a late timeout from clearing a completer installed
                // by a later request.
                if (observer.this$0.mSurfaceUpdateCompleter == completerRef.get()) {
                    observer.this$0.mSurfaceUpdateCompleter = null;
                }
            }
        }
    }
}
