/*
 * Exposes a window of another ByteRangeSource, with both ends clamped into the wrapped source's
 * size, and maps window-relative reads onto the wrapped source.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;

public final class ClippedByteSource extends ByteRangeSource {
    public final long end;
    public final long start;
    public final ByteRangeSource wrappedSource;

    @Override
    public final void close() throws IOException {
    }

    public ClippedByteSource(ByteRangeSource wrappedSource, long offset, long size) {
        this.wrappedSource = wrappedSource;
        this.start = clampPosition(offset);
        // The end is clamped too, so a window running past the wrapped data shrinks. For example,
        // wrapped size 100, offset 90 and size 20 give start 90, end 100 and getSize 10.
        this.end = clampPosition(this.start + size);
    }

    @Override
    public final long getSize() {
        return this.end - this.start;
    }

    // The requested offset is applied relative to the clipped start.
    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // Example: start 10, offset 5, length 100, wrapped size 50. That opens the wrapped source
        // at 15 with length 35.
        long clampedPosition = clampPosition(this.start + offset);
        long clampedPosition2 = clampPosition(clampedPosition + length);
        return this.wrappedSource.openStream(clampedPosition, clampedPosition2 - clampedPosition);
    }

    /**
     * Limits a position to the range 0 through the wrapped size, reading that size at each call.
     */
    public final long clampPosition(long position) {
        if (position < 0) {
            return 0L;
        }
        return position > this.wrappedSource.getSize() ? this.wrappedSource.getSize() : position;
    }
}
