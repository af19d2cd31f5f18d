/*
 * Declares no methods; it serves as a type, as in CompositeProvider's third provider.
 */
package app.support;

public interface SessionMarker {
}
