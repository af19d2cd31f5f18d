/*
 * Runnable that completes a CallbackToFutureAdapter completer from the current value of a
 * LiveDataObservable's LiveData. With no value yet, the future fails with IllegalStateException. A
 * successful result sets the future's value. Otherwise the stored error becomes the future's
 * exception.
 */
package app.support;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

public final class ObservableCompleterTask implements Runnable {
    public final LiveDataObservable observable;
    public final CallbackToFutureAdapter.Completer completer;

    public ObservableCompleterTask(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        this.observable = observable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        final LiveDataObservable.Result value = (LiveDataObservable.Result) this.observable.mLiveData.getValue();
        if (value == null) {
            this.completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));

        } else if (value.completedSuccessfully()) {
            this.completer.set(value.getValue());

        } else {
            // A failed result must carry an error. If it does not, checkNotNull throws
            // NullPointerException out of run and the future is not completed.
            Preconditions.checkNotNull(value.getError());

            this.completer.setException(value.getError());

        }
    }


}
