package app.support;

/** A callback that takes one value. */
public interface EventConsumer<T> {
    void accept(T value) throws Throwable;
}
