/*
 * Wraps a provider that must also be a ValueSource; each get fetches from it anew and returns
 * ValueUtils.convert of that result.
 */
package app.support;

import androidx.annotation.Nullable;

public final class DelegatingValueSupplier implements ValueProvider {
    public final ValueProvider delegate;

    public DelegatingValueSupplier(ValueProvider provider) {
        this.delegate = provider;
    }

    @Override
    @Nullable
    public final Object get() {
        return ValueUtils.convert(((ValueSource) this.delegate).fetch());
    }
}
