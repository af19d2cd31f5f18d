/*
 * Marker interface with no members; implementing it adds no methods or state.
 */
package app.support;

public interface EmptyMarker {
}
