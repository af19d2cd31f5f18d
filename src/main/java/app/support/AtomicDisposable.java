/*
 * A disposable holding a non-null value. On dispose it runs that value once as a Runnable, and a
 * null reference marks it as disposed.
 */
package app.support;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable2 {

    private static final long serialVersionUID = 6537757548749041217L;

    public AtomicDisposable(T t) {
        super(Objects.requireNonNull(t, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet hands the value to only one of several racing dispose calls, so it runs at
            // most once.
            T andSet = getAndSet(null);
            if (andSet != null) {
                ((Runnable) andSet).run();
            }
        }
    }
}
