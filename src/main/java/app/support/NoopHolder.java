/*
 * Converter with no state of its own, exposed as one shared INSTANCE.
 */
package app.support;

public final class NoopHolder implements Converter {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
