package app.support;

import android.content.Context;

public final class ServiceFactory2 implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<DependencyHolder> holderProvider;

    public ServiceFactory2(Provider2<Context> contextProvider, Provider2<DependencyHolder> holderProvider) {
        this.contextProvider = contextProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public Object get() {
        // Each get builds a new EventStoreClock and pulls both dependencies from their providers
        // again.
        return new EventStoreClock((Context) this.contextProvider.get(), (DependencyHolder) this.holderProvider.get());
    }
}
