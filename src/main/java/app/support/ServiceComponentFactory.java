/*
 * Provider that, on every get(), builds a new AssetPackTaskHost from nine other providers. None of
 * the results is cached between calls.
 */
package app.support;

import android.content.Context;

public final class ServiceComponentFactory implements ValueProvider {
	public final ValueProvider contextProvider, configProvider, storageProvider, cacheProvider, loaderProvider, schedulerProvider, clockProvider, pathProvider, executorProvider;

	@Override
	public final Object get() {
		// The casts go by what each provider actually returns, not by its field name:
		// configProvider supplies an ExtractorSessionStore, storageProvider an ExtractorLoop,
		// loaderProvider a ResettableValueMap, schedulerProvider a PackStatusTracker and
		// executorProvider a ProducedResult. Any other type makes the cast throw
		// ClassCastException.
		return new AssetPackTaskHost(((ProviderHolder) contextProvider).getContext(), (ExtractorSessionStore) configProvider.get(),(ExtractorLoop) storageProvider.get(),  ServiceProvider.provide(cacheProvider),
				(ResettableValueMap) loaderProvider.get(), (PackStatusTracker) schedulerProvider.get(),ServiceProvider.provide(clockProvider), ServiceProvider.provide(pathProvider), (ProducedResult) executorProvider.get());
	}

	public ServiceComponentFactory(ValueProvider contextProvider, ValueProvider configProvider, ValueProvider storageProvider, ValueProvider cacheProvider,ValueProvider loaderProvider, ValueProvider schedulerProvider, ValueProvider clockProvider, ValueProvider pathProvider, ValueProvider executorProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
		this.cacheProvider = cacheProvider;
		this.loaderProvider = loaderProvider;
		this.schedulerProvider = schedulerProvider;
		this.clockProvider = clockProvider;
		this.pathProvider = pathProvider;
		this.executorProvider = executorProvider;
	}
}
