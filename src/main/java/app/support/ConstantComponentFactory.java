/*
 * Firebase component factory that ignores the container and returns the object it was built with,
 * so every create call yields that same instance.
 */
package app.support;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantComponentFactory implements ComponentFactory {
    public final Object instance;

    public ConstantComponentFactory(Object obj) {
        this.instance = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object obj = this.instance;
        return obj;
    }
}
