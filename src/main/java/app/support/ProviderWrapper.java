/*
 * Value provider that gets a CacheManager from the wrapped provider and returns it wrapped in a
 * new CacheManagerWrapper on each call.
 */
package app.support;

public final class ProviderWrapper implements ValueProvider {
    public final ValueProvider provider;

    public ProviderWrapper(ValueProvider valueProvider) {
        this.provider = valueProvider;
    }

    @Override
    public final Object get() {
        Object value = this.provider.get();
        // The inner provider must return a CacheManager, or this cast throws ClassCastException.
        return new CacheManagerWrapper((CacheManager) value);
    }
}
