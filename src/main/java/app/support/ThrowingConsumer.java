package app.support;

/**
 * A consumer interface which allows throwing a checked exception.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * Called with the value.
     *
     * @throws Throwable if the implementation wants to throw any checked exception
     */
    void accept(T value) throws Throwable;
}
