/*
 * Assembles a new AssetPackExtractionService from four providers on each get. The context provider
 * must be a ProviderHolder, and the other three must yield a CacheManager, an AssetPackManagerBase
 * and an AssetPackHelper, or the casts throw ClassCastException.
 */
package app.support;

import android.content.Context;

public final class SessionComponentProvider implements ValueProvider {
    public final ValueProvider contextProvider;
    public final ValueProvider configProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider extractorProvider;

    /**
     * Parameter order is context, config, extractor, executor; swapping the last two would make
     * the casts in get fail.
     */
    public SessionComponentProvider(final ValueProvider contextProvider, final ValueProvider configProvider, final ValueProvider extractorProvider, final ValueProvider executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.extractorProvider = extractorProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The context comes through ProviderHolder.getContext, not through get.
        final Context context = ((ProviderHolder)this.contextProvider).getContext();
        final Object cacheManager = this.configProvider.get();
        final Object assetPackManagerBase = this.extractorProvider.get();
        final Object assetPackHelper = this.executorProvider.get();
        return new AssetPackExtractionService(context, (CacheManager)cacheManager, (AssetPackManagerBase)assetPackManagerBase, (AssetPackHelper)assetPackHelper);
    }
}
