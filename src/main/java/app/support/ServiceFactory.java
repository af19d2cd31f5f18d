package app.support;

/**
 * Each get() builds a new AdRecordStore from fresh values of four providers.
 */
public final class ServiceFactory implements Provider2 {
    public final Provider2<ConfigProvider> primaryProvider;
    public final Provider2<ConfigProvider> secondaryProvider;
    public final Provider2<EventStoreConfig> settingsProvider;
    public final Provider2<ContextConfig> networkProvider;
    public final Provider2<String> stringProvider;

    @Override
    public Object get() {
        ConfigProvider primary = (ConfigProvider) primaryProvider.get();
        ConfigProvider secondary = (ConfigProvider) secondaryProvider.get();
        EventStoreConfig settings = (EventStoreConfig) settingsProvider.get();
        ContextConfig network = (ContextConfig) networkProvider.get();
        // The string provider itself is passed, unresolved, so its value is read later by the
        // store.
        Provider2<String> stringProvider = this.stringProvider;
        return new AdRecordStore(primary, secondary, settings, network, stringProvider);
    }

    public ServiceFactory(Provider2<ConfigProvider> primaryProvider, Provider2<ConfigProvider> secondaryProvider, Provider2<EventStoreConfig> settingsProvider, Provider2<ContextConfig> networkProvider, Provider2<String> stringProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.stringProvider = stringProvider;
    }
}
