/*
 * Interface with no members, usable only as a type marker.
 */
package app.support;

public interface EmptyMarker5 {
}
