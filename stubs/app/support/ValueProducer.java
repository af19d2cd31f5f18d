// Stands in for transport-runtime's SQLiteEventStore.Producer<T> (a private interface there) under the
// name the copies use: produce() runs one step against the event store.
package app.support;

public interface ValueProducer<T> {
    T produce();
}
