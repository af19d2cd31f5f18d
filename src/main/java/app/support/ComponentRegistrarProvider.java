/*
 * Firebase Provider whose get() returns the registrar given at construction, the same object on
 * every call, without creating or initialising anything.
 */
package app.support;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

/**
 * Wraps a {@link ComponentRegistrar} in a {@link Provider}.
 */
public final class ComponentRegistrarProvider implements Provider {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarProvider(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        return registrar;
    }
}
