/*
 * Generic supplier whose get returns a value of type T.
 */
package app.support;

public interface Supplier3<T> {
    T get();
}
