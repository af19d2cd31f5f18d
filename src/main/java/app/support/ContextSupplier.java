/*
 * Provider that, on every get, takes a Context from the wrapped provider and returns a new
 * ProcessIdentity built from it.
 */
package app.support;

import android.content.Context;

public final class ContextSupplier implements ValueProvider {
    public final ValueProvider contextProvider;

    public ContextSupplier(ValueProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        return new ProcessIdentity(context);
    }
}
