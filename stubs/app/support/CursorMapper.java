// Stands in for transport-runtime's SQLiteEventStore.Function (private there), under the second
// name the copies use for it.
package app.support;

public interface CursorMapper<T, U> {
    U apply(T input);
}
