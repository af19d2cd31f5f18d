package app.support;

import android.content.Context;

/**
 * Provider-style factory for ServiceModule.
 */
public final class ServiceModuleFactory implements Provider2 {
    public final Provider2<ConfigProvider> configProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<ModuleConfig> moduleConfigProvider;
    public final Provider2<ThreadBoundCloseable> threadBoundCloseableProvider;

    public ServiceModuleFactory(Provider2<Context> contextProvider,
                                Provider2<ThreadBoundCloseable> threadBoundCloseableProvider,
                                Provider2<ModuleConfig> moduleConfigProvider,
                                Provider2<ConfigProvider> configProvider) {
        this.contextProvider = contextProvider;
        this.threadBoundCloseableProvider = threadBoundCloseableProvider;
        this.moduleConfigProvider = moduleConfigProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        ThreadBoundCloseable analyticsEventLoggerService = this.threadBoundCloseableProvider.get();
        ModuleConfig perfProvider = this.moduleConfigProvider.get();
        ConfigProvider sdkCoreConfigProvider = this.configProvider.get();
        return new ServiceModule(context, analyticsEventLoggerService, perfProvider);
    }
}
