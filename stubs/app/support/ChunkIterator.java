// Stands in for ExoPlayer's com.google.android.exoplayer2.source.chunk.MediaChunkIterator under the
// name the chunk-iterator copies implement (ChunkIterator): only the members they implement.
package app.support;

public interface ChunkIterator {
  boolean next();

  long getChunkStartTimeUs();

  long getChunkEndTimeUs();
}
