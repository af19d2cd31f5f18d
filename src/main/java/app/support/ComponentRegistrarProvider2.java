/*
 * Each get call returns the registrar given to the constructor. It is the same instance every
 * time, and nothing is created or cached.
 */
package app.support;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

/**
 * Provider that returns a fixed component registrar.
 */
public final class ComponentRegistrarProvider2 implements Provider {

    public final ComponentRegistrar registrar;

    public ComponentRegistrarProvider2(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        return this.registrar;
    }
}
