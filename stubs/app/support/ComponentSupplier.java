// Stands in for Hilt's dagger.hilt.internal.GeneratedComponentManager, whose generatedComponent()
// the compiled code calls get().
package app.support;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentSupplier<T> extends GeneratedComponentManager<T> {
    T get();

    @Override
    default T generatedComponent() {
        return get();
    }
}
