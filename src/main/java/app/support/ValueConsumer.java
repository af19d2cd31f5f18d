/*
 * Generic single-method callback that receives one value; usable as a lambda.
 */
package app.support;

public interface ValueConsumer<T> {
    void accept(T t);
}
