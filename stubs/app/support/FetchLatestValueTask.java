// Stands in for the fetchData() lambda of CameraX's androidx.camera.core.impl.LiveDataObservable
// (not in the first commit): completes the completer with the observable's latest result. Reads it
// through the served 1.5.3 LiveDataObservable.getLiveData().
package app.support;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FetchLatestValueTask implements Runnable {
    private final LiveDataObservable observable;
    private final CallbackToFutureAdapter.Completer completer;

    public FetchLatestValueTask(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        this.observable = observable;
        this.completer = completer;
    }

    @Override
    public void run() {
        LiveDataObservable.Result result = (LiveDataObservable.Result) observable.getLiveData().getValue();
        if (result == null) {
            completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
        } else if (result.completedSuccessfully()) {
            completer.set(result.getValue());
        } else {
            completer.setException(result.getError());
        }
    }
}
