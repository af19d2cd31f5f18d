/*
 * Generic supplier interface with one no-argument get method.
 */
package app.support;

public interface Supplier2<T> {

    T get();
}
