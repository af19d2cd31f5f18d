/*
 * ChunkSource subtype that adds only an empty nested Marker interface.
 */
package app.support;

public interface MarkerInterface3 extends ChunkSource {

    public interface Marker {}
}
