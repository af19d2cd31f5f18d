package app.support;

/**
 * Marker interface with no members, typed by a ChunkSource subtype.
 */
public interface TypedHolder<T extends ChunkSource> {}
