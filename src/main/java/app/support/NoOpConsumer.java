/*
 * ValueConsumer that discards every value passed to accept, including null.
 */
package app.support;

public final class NoOpConsumer implements ValueConsumer<Object> {

    @Override
    public void accept(Object input) {
        // no-op
    }
}
