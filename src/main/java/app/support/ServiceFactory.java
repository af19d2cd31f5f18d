/*
 * Builds a new AdRecordStore on every get call, using two clocks, an EventStoreConfig and a
 * ContextConfig that are all resolved at that moment, plus the string provider.
 */
package app.support;

import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    public final Provider<Clock> primaryProvider;
    public final Provider<Clock> secondaryProvider;
    public final Provider<EventStoreConfig> settingsProvider;
    public final Provider<ContextConfig> networkProvider;
    public final Provider<String> stringProvider;

    @Override
    public Object get() {
        Clock primary = (Clock) primaryProvider.get();
        Clock secondary = (Clock) secondaryProvider.get();
        EventStoreConfig settings = (EventStoreConfig) settingsProvider.get();
        ContextConfig network = (ContextConfig) networkProvider.get();
        // The string provider is passed as a Provider rather than resolved here, which leaves the
        // timing of its get call to AdRecordStore.
        Provider<String> stringProvider = this.stringProvider;
        return new AdRecordStore(primary, secondary, settings, network, stringProvider);
    }

    public ServiceFactory(Provider<Clock> primaryProvider, Provider<Clock> secondaryProvider, Provider<EventStoreConfig> settingsProvider, Provider<ContextConfig> networkProvider, Provider<String> stringProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.stringProvider = stringProvider;
    }
}
