/*
 * Provider that builds a new EventStoreClock on every get() call, using the current values from a
 * Context provider and a DependencyHolder provider. Nothing is cached between calls.
 */
package app.support;

import android.content.Context;
import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<DependencyHolder> holderProvider;

    public ServiceFactory2(Provider<Context> contextProvider, Provider<DependencyHolder> holderProvider) {
        this.contextProvider = contextProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public Object get() {
        return new EventStoreClock((Context) this.contextProvider.get(), (DependencyHolder) this.holderProvider.get());
    }
}
