/*
 * Delivers one result to a CameraX LiveData observer adapter and is posted as a Runnable. It does
 * nothing once the adapter is inactive. Otherwise a successful result goes to onNewData and a
 * failed one to onError.
 */
package app.support;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.core.util.Preconditions;

public final /* synthetic */ class LiveDataResultDispatcher implements Runnable {
    public final /* synthetic */ LiveDataObservable.LiveDataObserverAdapter f$0;
    public final /* synthetic */ LiveDataObservable.Result f$1;

    public /* synthetic */ LiveDataResultDispatcher(LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter, LiveDataObservable.Result result) {
        this.f$0 = liveDataObserverAdapter;
        this.f$1 = result;
    }

    @Override
    public final void run() {
        LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter = this.f$0;
        LiveDataObservable.Result result = this.f$1;
        // Checked when the Runnable runs, not when it is posted, so results queued before the
        // observer went inactive are dropped.
        if (liveDataObserverAdapter.mActive.get()) {
            if (result.completedSuccessfully()) {
                Observable.Observer observer = liveDataObserverAdapter.mObserver;
                observer.onNewData(result.getValue());
                return;
            }
            // A failed result must carry an error; if it does not, checkNotNull throws
            // NullPointerException.
            Object checkNotNull = Preconditions.checkNotNull(result.getError());
            liveDataObserverAdapter.mObserver.onError((Throwable) checkNotNull);
        }
    }
}
