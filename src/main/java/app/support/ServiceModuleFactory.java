/*
 * Dependency-injection provider that assembles a ServiceModule from injected providers. Each get
 * call resolves the providers afresh and returns a new ServiceModule, so no instance is cached or
 * shared between calls.
 */
package app.support;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class ServiceModuleFactory implements Provider {
    public final Provider<Clock> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ModuleConfig> moduleConfigProvider;
    public final Provider<ThreadBoundCloseable> threadBoundCloseableProvider;

    /**
     * The arguments arrive in the order context, closeable, config, clock, which differs from the
     * field declaration order, so wiring code must follow this parameter order.
     */
    public ServiceModuleFactory(Provider<Context> contextProvider,
                                Provider<ThreadBoundCloseable> threadBoundCloseableProvider,
                                Provider<ModuleConfig> moduleConfigProvider,
                                Provider<Clock> configProvider) {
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
        Clock sdkCoreConfigProvider = this.configProvider.get();
        return new ServiceModule(context, analyticsEventLoggerService, perfProvider);
    }
}
