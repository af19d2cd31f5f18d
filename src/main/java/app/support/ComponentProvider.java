/*
 * Provider that creates a component on each get by calling its factory with a container limited to
 * that component and backed by the runtime.
 */
package app.support;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Objects;

public final class ComponentProvider implements Provider {
    public final ComponentRuntime runtime;
    public final Component component;

    public ComponentProvider(ComponentRuntime runtime, Component component) {
        this.runtime = runtime;
        this.component = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime runtime = this.runtime;
        Component component = this.component;
        Objects.requireNonNull(runtime);
        // Nothing is cached, so every get runs the factory again; a null runtime fails before the
        // factory is called.
        return component.getFactory().create(new RestrictedComponentContainer(component, runtime));
    }
}
