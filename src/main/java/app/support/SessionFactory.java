/*
 * Builds a new Session on each call to get, from seven providers held as fields. Five providers
 * are queried and their values cast to the types the Session constructor takes, while the cookie
 * and data providers are passed through SessionHandles.wrap without being queried. Providers are
 * used in field order on each call.
 */
package app.support;

public final class SessionFactory implements ValueProvider {
    public final ValueProvider sessionIdProvider;
    public final ValueProvider cookieProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider dataProvider;
    public final ValueProvider configProvider;
    public final ValueProvider listenerProvider;
    public final ValueProvider statsProvider;

    public SessionFactory(ValueProvider cacheManager, ValueProvider sessionHandle, ValueProvider extractorSessionStore, ValueProvider sessionHandle2, ValueProvider resettableValueMap, ValueProvider updateConfig, ValueProvider producedResult) {
        this.sessionIdProvider = cacheManager;
        this.cookieProvider = sessionHandle;
        this.contextProvider = extractorSessionStore;
        this.dataProvider = sessionHandle2;
        this.configProvider = resettableValueMap;
        this.listenerProvider = updateConfig;
        this.statsProvider = producedResult;
    }

    @Override
    public final Object get() {
        Object cacheManager = this.sessionIdProvider.get();
        SessionHandle sessionHandle = SessionHandles.wrap(this.cookieProvider);
        Object extractorSessionStore = this.contextProvider.get();
        SessionHandle sessionHandle2 = SessionHandles.wrap(this.dataProvider);
        Object resettableValueMap = this.configProvider.get();
        UpdateConfig updateConfig = (UpdateConfig) this.listenerProvider.get();
        Object producedResult = this.statsProvider.get();
        // A provider that yields an object of the wrong type makes the matching cast throw
        // ClassCastException here.
        return new Session((CacheManager) cacheManager, sessionHandle, (ExtractorSessionStore) extractorSessionStore, sessionHandle2, (ResettableValueMap) resettableValueMap, updateConfig, (ProducedResult) producedResult);
    }
}
