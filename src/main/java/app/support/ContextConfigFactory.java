/*
 * Builds a new ContextConfig on every get() call from the current values of three injected
 * providers.
 */
package app.support;

import android.content.Context;
import javax.inject.Provider;

public final class ContextConfigFactory implements Provider {
    public final Provider<String> keyProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Integer> intProvider;

    public ContextConfigFactory(Provider<Context> contextProvider, Provider<String> keyProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        String key = keyProvider.get();
        int intValue = intProvider.get().intValue();
        return new ContextConfig(context, key, intValue);
    }
}
