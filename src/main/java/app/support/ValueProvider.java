/*
 * Single-method supplier contract returning an untyped Object from get.
 */
package app.support;

public interface ValueProvider {
    Object get();
}
