// Stands in for the resolver IdentityIndexResolver implements: it maps an index, given the name of
// the method asking, to another index.
package app.support;

public interface IndexResolver {
    int resolve(int index, String methodName);
}
