/*
 * Holds no state. The constructor ignores its marker argument.
 */
package app.support;

public final class DependencyHolder2 {

    public DependencyHolder2(ConstructorMarker constructorMarker) {
    }
}
