/*
 * Generic interface with no methods, typed by an input and a result type.
 */
package app.support;

public interface Converter<TInput, TResult> {
}
