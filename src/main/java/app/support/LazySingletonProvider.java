/*
 * Wraps a Provider so that its get runs once per successful creation and the result is cached. It
 * uses double-checked locking on volatile fields. After success, the delegate reference is
 * cleared.
 */
package app.support;

import javax.inject.Provider;

public final class LazySingletonProvider<T> implements Provider<T> {
    /**
     * A sentinel for "not created yet". Because it is distinct from null, a null result is cached
     * like any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazySingletonProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }


    /**
     * If a re-entrant get from inside delegate.get has already stored a value, the outer call's
     * result must be that same object, or this throws.
     */
    public static Object checkRecursiveResult(Object member1, Object member2) {
        boolean notEqualsDelegate = member1 != UNINITIALIZED;
        if (notEqualsDelegate && member1 != member2) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + member1 + " & " + member2 + ". This is likely due to a circular dependency.");
        }
        return member2;
    }

    @Override
    public T get() {
        // The fast path reads the volatile field once and takes no lock once a value is cached.
        Object the = instance;
        if (the == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                the = instance;
                if (the == UNINITIALIZED) {
                    Object created = delegate.get();
                    Object checked = checkRecursiveResult(this.instance, created);
                    instance = the = checked;
                    // Cleared only after the value is stored. If delegate.get throws, instance
                    // stays UNINITIALIZED and the delegate is kept, so the next get retries.
                    delegate = null;
                }
            }
        }
        return (T) the;
    }
}
