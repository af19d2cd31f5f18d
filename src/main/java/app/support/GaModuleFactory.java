package app.support;

import android.content.Context;

public final class GaModuleFactory implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<ConfigProvider> firstDependencyProvider;
    public final Provider2<ConfigProvider> secondDependencyProvider;

    public GaModuleFactory(Provider2<Context> contextProvider2, Provider2<ConfigProvider> firstDependencyProvider2, Provider2<ConfigProvider> secondDependencyProvider2) {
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
