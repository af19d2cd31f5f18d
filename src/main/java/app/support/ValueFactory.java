/*
 * Provider that returns a new ResettableValueMap on every get() call.
 */
package app.support;

public final class ValueFactory implements ValueProvider {
    @Override
    public final Object get() {
        return new ResettableValueMap();
    }
}
