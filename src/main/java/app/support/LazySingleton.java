/*
 * Builds its value on the first get(): a DependencyRegistry from the provider's config, validated,
 * then wrapped in a LazyValue; later calls return that same object.
 */
package app.support;

public final class LazySingleton implements Supplier3<Object> {

    public volatile Object instance;
    public final DependencyProvider provider;
    public final Object lock = new Object();

    public LazySingleton(DependencyProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Double-checked locking on a volatile field lets only one thread build the value, and
        // reads after creation skip the lock.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    app.support.DependencyProvider module = provider;
                    app.support.DependencyRegistry registry = new app.support.DependencyRegistry(module.config);
                    Numbers.validateRegistration(registry, app.support.DependencyRegistry.class);
                    instance = new LazyValue(registry, null);
                }
            }
        }
        return instance;
    }

}
