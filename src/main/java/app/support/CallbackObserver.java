/*
 * Receives the end of a chain built from ReactiveSource and turns it into two plain callbacks.
 * onSubscribe keeps the upstream disposable so that dispose can pass the call on.
 */
package app.support;

/** The end of a source chain: runs onComplete or hands the error to onError. */
public final class CallbackObserver implements SourceObserver, Disposable2 {
    public final EventAction onComplete;
    public final EventConsumer<? super Throwable> onError;
    /**
     * Volatile so that a dispose call on another thread sees the disposable stored by onSubscribe;
     * before subscription it is null and dispose does nothing.
     */
    public volatile Disposable2 upstream;

    public CallbackObserver(EventAction onComplete, EventConsumer<? super Throwable> onError) {
        this.onComplete = onComplete;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        upstream = disposable;
    }

    @Override
    public void onComplete() {
        // An exception thrown by a callback is handed to Numbers.onError instead of being thrown
        // back into the source.
        try {
            onComplete.run();
        } catch (Throwable error) {
            Numbers.onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            onError.accept(error);
        } catch (Throwable other) {
            Numbers.onError(other);
        }
    }

    @Override
    public void dispose() {
        Disposable2 disposable = upstream;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
