/*
 * Connects a LiveDataObservable to a future. attachCompleter posts a FetchLatestValueTask, given
 * the observable and the completer, to the CameraX main-thread executor. Completion happens inside
 * that task, not here.
 */
package app.support;

import android.os.SystemClock;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ObservableFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final LiveDataObservable observable;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraXExecutors.mainThreadExecutor().execute(new FetchLatestValueTask(this.observable, completer));
        // CallbackToFutureAdapter uses this string only as a debug tag. It combines the
        // observable's text with the uptime in milliseconds.
        return this.observable + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    public ObservableFutureResolver(LiveDataObservable liveDataObservable) {
        this.observable = liveDataObservable;
    }
}
