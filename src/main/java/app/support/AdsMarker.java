/*
 * Marker interface that declares no methods and adds no behaviour to implementing types.
 */
package app.support;

public interface AdsMarker {
}
