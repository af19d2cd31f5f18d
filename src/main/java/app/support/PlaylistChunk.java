/*
 * Iterates a playlist's chunks from chunkIndex to the last one, giving each chunk's start from the
 * start-time table and its end as start plus duration.
 */
package app.support;

public final class PlaylistChunk extends RangeIterator {

  public final ChunkedStreamElement playlist;

  public PlaylistChunk(ChunkedStreamElement playlistBaseUrl, int i, int chunkIndex) {
    super(chunkIndex, playlistBaseUrl.chunkCount - 1);
    this.playlist = playlistBaseUrl;
  }

  @Override
  public long getChunkStartTimeUs() {
    checkCurrent();
    return playlist.chunkStartTimesUs[(int) current];
  }

  @Override
  public long getChunkEndTimeUs() {
    long startTimeUs = getChunkStartTimeUs();
    // Example: a start of 2,000,000 µs and a duration of 500,000 µs give an end of 2,500,000 µs.
    return startTimeUs + playlist.getChunkDurationUs((int) current);
  }
}
