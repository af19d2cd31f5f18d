// Stands in for transport-runtime's SQLiteEventStore.Function (private there): maps a query
// result (a Cursor, a Throwable ...) to a value.
package app.support;

public interface ResultMapper<T, U> {
    U apply(T input);
}
