package app.support;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** A {@link Source} that uses {@linkplain Inflater DEFLATE} to decompress data read from another
 * source. */
public final class InflaterSource implements Source {
  public final BufferedSource source;
  public final Inflater inflater;

  /**
   * When we call Inflater.setInput(), the inflater keeps our byte array until it needs input again.
   * This tracks how many bytes the inflater is still holding.
   */
  public int pendingBytes;

  public boolean closed;

  public InflaterSource(BufferedSource source, Inflater inflater) {
    this.source = source;
    this.inflater = inflater;
  }

  /**
   * Decompresses deflated data from {@link #source} and writes it to {@code sink}. Returns the
   * number of bytes appended to {@code sink}, or -1 if this source is exhausted.
   */
  @Override public long read(Buffer2 sink, long byteCount) throws IOException {
    // A negative count is rejected, reads after close fail, and a zero count returns 0 without
    // touching the inflater.
    if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
    if (closed) throw new IllegalStateException("closed");
    if (byteCount == 0) return 0;

    while (true) {
      boolean sourceExhausted = false;

      // Refill the inflater with compressed data when it needs more input.
      if (inflater.needsInput()) {
        releaseConsumedBytes();
        // Once consumed bytes are skipped, the inflater must hold no input; any leftover means the
        // two counts are out of step.
        if (inflater.getRemaining() != 0) throw new IllegalStateException("?");

        if (source.exhausted()) {
          sourceExhausted = true;
        } else {
          // Assign buffer bytes to the inflater.
          Segment head = source.buffer().head;
          // Lends one whole source segment to the inflater without copying; the bytes stay in the
          // source until released.
          pendingBytes = head.limit - head.pos;
          inflater.setInput(head.data, head.pos, pendingBytes);
        }
      }

      // Decompress the inflater's compressed data into the sink.
      try {
        // Asks for a tail with at least one free byte, taking segments as 8192 bytes long, so
        // toRead is at most the space after tail.limit.
        Segment tail = sink.writableSegment(1);
        int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
        int bytesInflated = inflater.inflate(tail.data, tail.limit, toRead);
        if (bytesInflated > 0) {
          tail.limit += bytesInflated;
          sink.size += bytesInflated;
          return bytesInflated;
        }
        // End of stream, or a preset dictionary the inflater cannot supply: consumed input is
        // released and -1 returned.
        if (inflater.finished() || inflater.needsDictionary()) {
          releaseConsumedBytes();
          if (tail.pos == tail.limit) {
            // We allocated a tail segment, but didn't end up needing it. Recycle!
            sink.head = tail.pop();
            SegmentPool.recycle(tail);
          }
          return -1;
        }
        // No output yet, the stream not finished, and no more input: the compressed data is
        // truncated.
        if (sourceExhausted) throw new EOFException("source exhausted prematurely");
      } catch (DataFormatException e) {
        throw new IOException(e);
      }
    }
  }

  public final void releaseConsumedBytes() throws IOException {
    if (pendingBytes == 0) return;
    // Skips only what the inflater used. Example: 100 bytes lent, 30 remaining gives a skip of 70
    // and leaves pendingBytes at 30.
    int toRelease = pendingBytes - inflater.getRemaining();
    pendingBytes -= toRelease;
    source.skip(toRelease);
  }

  @Override public Timeout timeout() {
    return source.timeout();
  }

  @Override public void close() throws IOException {
    // Repeated close calls do nothing. The inflater's native resources are freed before the source
    // is closed.
    if (closed) return;
    inflater.end();
    closed = true;
    source.close();
  }
}
