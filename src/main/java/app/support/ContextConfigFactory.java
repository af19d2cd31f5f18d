package app.support;

import android.content.Context;

/**
 * Each get() reads all three providers and returns a new ContextConfig.
 */
public final class ContextConfigFactory implements Provider2 {
    public final Provider2<String> keyProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<Integer> intProvider;

    public ContextConfigFactory(Provider2<Context> contextProvider, Provider2<String> keyProvider, Provider2<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        String key = keyProvider.get();
        // Unboxing throws NullPointerException if intProvider yields null.
        int intValue = intProvider.get().intValue();
        return new ContextConfig(context, key, intValue);
    }
}
