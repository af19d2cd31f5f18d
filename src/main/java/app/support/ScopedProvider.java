/*
 * Wraps a Provider so its value is created once and then reused, using double-checked locking on
 * volatile fields.
 */
package app.support;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Sentinel distinct from any delegate result, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered this provider on the same thread and already
                    // stored a value, checkScopedResult rejects a different second result instead
                    // of replacing it.
                    instance = result = checkScopedResult(instance, result);

                    // No longer need a reference to the delegate.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    public static Object checkScopedResult(Object oldInstance, Object newInstance) {
        // The same instance from a recursive call is accepted: old A with new A returns A, while
        // old A with new B throws.
        if (oldInstance != UNINITIALIZED && oldInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning"
                            + " different results: "
                            + oldInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

}
