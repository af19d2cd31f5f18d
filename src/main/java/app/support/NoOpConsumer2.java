/*
 * ValueConsumer that ignores every value passed to it, including null.
 */
package app.support;

public final class NoOpConsumer2 implements ValueConsumer<Object> {
    @Override
    public void accept(Object obj) {
    }
}
