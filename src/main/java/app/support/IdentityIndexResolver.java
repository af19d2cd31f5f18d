/*
 * Stateless singleton whose resolve returns the given index unchanged and ignores the method name.
 */
package app.support;

public final class IdentityIndexResolver implements IndexResolver {
    public static final IdentityIndexResolver INSTANCE = new IdentityIndexResolver();

    @Override
    public final int resolve(int indexA, String methodName) {
        return indexA;
    }
}
