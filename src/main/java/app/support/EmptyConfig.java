/*
 * Stateless class whose only constructor ignores its ConstructorMarker argument.
 */
package app.support;

public final class EmptyConfig {

    public EmptyConfig(ConstructorMarker constructorMarker) {
    }

}
