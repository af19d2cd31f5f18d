package app.support;

import android.content.Context;
import javax.inject.Provider;

public final class GaModuleFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ConfigProvider> firstDependencyProvider;
    public final Provider<ConfigProvider> secondDependencyProvider;

    public GaModuleFactory(Provider<Context> contextProvider2, Provider<ConfigProvider> firstDependencyProvider2, Provider<ConfigProvider> secondDependencyProvider2) {
        this.contextProvider = contextProvider2;
        this.firstDependencyProvider = firstDependencyProvider2;
        this.secondDependencyProvider = secondDependencyProvider2;
    }

    @Override
    public Object get() {
        // Every get resolves all three providers again and builds a new DependencyHolder. Nothing
        // is cached, and the two config providers keep their order.
        return new DependencyHolder(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
