/*
 * Detaches one observer adapter from a LiveDataObservable's LiveData when run. As a Runnable, the
 * removal can be handed to an executor, and LiveData.removeObserver must run on the main thread.
 */
package app.support;

import androidx.camera.core.impl.LiveDataObservable;

public final class ObserverRemover implements Runnable {
    public final LiveDataObservable observable;
    public final LiveDataObservable.LiveDataObserverAdapter observerAdapter;

    @Override
    public final void run() {
        LiveDataObservable liveDataObservable = this.observable;
        liveDataObservable.mLiveData.removeObserver(this.observerAdapter);
    }

    public ObserverRemover(LiveDataObservable observable, LiveDataObservable.LiveDataObserverAdapter observerAdapter) {
        this.observable = observable;
        this.observerAdapter = observerAdapter;
    }
}
