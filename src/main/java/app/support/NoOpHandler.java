/*
 * Stateless Marker implementation shared through the single INSTANCE field.
 */
package app.support;

public final class NoOpHandler implements Marker {

    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
