// Stands in for the component LazySingleton builds once from a DependencyRegistry; the second
// argument is the generated builder's unused marker.
package app.support;

public final class LazyValue {
    public final DependencyRegistry registry;

    public LazyValue(DependencyRegistry registry, Object marker) {
        this.registry = registry;
    }
}
