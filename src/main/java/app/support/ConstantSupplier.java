/*
 * javax.inject Provider whose get always returns the single value given at construction.
 */
package app.support;

import javax.inject.Provider;

public final class ConstantSupplier<T> implements Provider {
    public final T value;

    public ConstantSupplier(T t) {
        this.value = t;
    }

    @Override
    public T get() {
        return this.value;
    }
}
