/*
 * Each subscribe wraps the downstream observer in an inner observer, which runs the matching side
 * callback and then forwards the event. The downstream receives its own disposable, which runs
 * onDispose and only then disposes the upstream. A completion becomes an error downstream if its
 * callbacks throw; an error always reaches downstream, with any callback failure attached to it as
 * suppressed.
 */
package app.support;

/**
 * Runs side callbacks around its source: on subscribe, on error, on complete, on either end
 * before and after the observer hears of it, and on dispose.
 */
public final class CallbackSource extends ReactiveSource {
    public final ReactiveSource source;
    public final EventConsumer<? super Disposable2> onSubscribe;
    public final EventConsumer<? super Throwable> onError;
    public final EventAction onComplete;
    public final EventAction onTerminate;
    public final EventAction onAfterTerminate;
    public final EventAction onDispose;

    public CallbackSource(ReactiveSource source, EventConsumer<? super Disposable2> onSubscribe,
                          EventConsumer<? super Throwable> onError, EventAction onComplete,
                          EventAction onTerminate, EventAction onAfterTerminate, EventAction onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = onTerminate;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(SourceObserver observer) {
        source.subscribe(new SourceObserver() {
            @Override
            public void onSubscribe(Disposable2 disposable) {
                try {
                    onSubscribe.accept(disposable);
                } catch (Throwable error) {
                    // If the subscribe callback throws, the upstream is disposed and the
                    // downstream gets onError without ever getting onSubscribe.
                    disposable.dispose();
                    observer.onError(error);
                    return;
                }
                observer.onSubscribe(() -> {
                    try {
                        onDispose.run();
                    } catch (Throwable error) {
                        // A failing onDispose callback is reported but does not stop the upstream
                        // from being disposed.
                        Numbers.onError(error);
                    }
                    disposable.dispose();
                });
            }

            @Override
            public void onComplete() {
                // If onComplete or onTerminate throws, the downstream gets that exception instead
                // of completion, and onAfterTerminate is skipped.
                try {
                    onComplete.run();
                    onTerminate.run();
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onComplete();
                afterTerminate();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    onError.accept(error);
                    onTerminate.run();
                } catch (Throwable other) {
                    // When a callback rethrows the very error it was given, it is not added,
                    // because addSuppressed rejects self-suppression.
                    if (other != error) {
                        error.addSuppressed(other);
                    }
                }
                observer.onError(error);
                // Runs after the downstream has seen the error, so onAfterTerminate always follows
                // the observer's terminal call on this path.
                afterTerminate();
            }

            private void afterTerminate() {
                try {
                    onAfterTerminate.run();
                } catch (Throwable error) {
                    Numbers.onError(error);
                }
            }
        });
    }
}
