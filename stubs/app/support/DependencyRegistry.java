// Stands in for the module LazySingleton builds from the provider's configuration, which it keeps.
package app.support;

public final class DependencyRegistry {
    public final Object config;

    public DependencyRegistry(Object config) {
        this.config = config;
    }
}
