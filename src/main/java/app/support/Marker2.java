package app.support;

/**
 * Marker interface.
 */
public interface Marker2 {
}
