/*
 * Disposable holding a Runnable; toString reports the disposed state and the currently held value
 * from get().
 */
package app.support;

public final class RunnableDisposable extends AtomicDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
