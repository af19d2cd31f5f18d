package app.support;

/** The disposable of work that was never scheduled: disposing it does nothing. */
public enum NoOpDisposable implements Disposable2 {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
