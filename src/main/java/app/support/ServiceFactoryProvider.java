/*
 * Provider that builds a new CacheManager on each get, from the context held by contextProvider
 * and the ServiceOptions from optionsProvider.
 */
package app.support;

import android.content.Context;

public final class ServiceFactoryProvider implements ValueProvider {
    public final ValueProvider contextProvider;
    public final ValueProvider optionsProvider;

    public ServiceFactoryProvider(ValueProvider contextProvider, ValueProvider optionsProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ProviderHolder, or this cast throws ClassCastException.
        Context context = ((ProviderHolder) this.contextProvider).getContext();
        return new CacheManager(context, (ServiceOptions) this.optionsProvider.get());
    }
}
