package app.support;

/** Receives the end of a ReactiveSource's work: completion or an error. */
public interface SourceObserver {
    void onSubscribe(Disposable2 disposable);

    void onComplete();

    void onError(Throwable error);
}
