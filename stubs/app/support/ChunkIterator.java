// Stands in for ExoPlayer's com.google.android.exoplayer2.source.chunk.MediaChunkIterator under the
// name the chunk-iterator copies implement (ChunkIterator); an implementation is a MediaChunkIterator.
package app.support;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

public interface ChunkIterator extends MediaChunkIterator {}
