/*
 * Firebase ComponentFactory that ignores the container and returns the object given at
 * construction. Every create call returns that same instance.
 */
package app.support;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantComponentFactory2 implements ComponentFactory {

    public final Object component;

    public ConstantComponentFactory2(Object obj) {
        this.component = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return this.component;
    }
}
