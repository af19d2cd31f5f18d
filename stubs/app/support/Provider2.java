// Stands in for javax.inject.Provider (dagger's Factory), under the name the compiled code uses.
package app.support;

public interface Provider2<T> extends javax.inject.Provider<T> {
}
