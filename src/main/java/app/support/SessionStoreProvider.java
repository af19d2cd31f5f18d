/*
 * Builds a new AssetPackSessionStore on each get from a CacheManager made by sessionProvider and a
 * handle that ServiceProvider derives from storeProvider.
 */
package app.support;

public final class SessionStoreProvider implements ValueProvider {
    public final ValueProvider storeProvider;
    public final ValueProvider sessionProvider;

    /**
     * sessionProvider comes first here although storeProvider is declared first; call sites must
     * follow this order.
     */
    public SessionStoreProvider(final ValueProvider sessionProvider, final ValueProvider storeProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        final Object cacheManager = this.sessionProvider.get();
        final SessionHandle handle = ServiceProvider.asHandle(this.storeProvider);
        return new AssetPackSessionStore((CacheManager)cacheManager, handle);
    }
}
