package app.support;

/**
 * This is the interface ResultCallback, which is used for callbacks that deliver ResultItem objects.
 * <p>
 * T is a type parameter, which means that this interface can be used with any type that extends
 * ResultItem. This allows for greater flexibility and reusability of the ResultCallback
 * interface.
 */
public interface ResultCallback<T extends ResultItem> {

    /**
     * Called with each result; T is fixed per callback, so other ResultItem subtypes cannot be
     * passed.
     */
    void deliver(T result);
}
