/*
 * InputStream view over a BufferedSource: reads are served from the source's buffer, which is
 * refilled with up to 8192 bytes from the underlying source when empty. Closing the stream closes
 * the source, and any call on a closed source throws IOException.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;

public class SourceInputStream extends InputStream {
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source) {
        this.source = source;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        BufferedSource bufferedSource = this.source;
        if (bufferedSource.closed) {
            throw new IOException("closed");
        }
        // Reports only bytes already buffered, capped at Integer.MAX_VALUE; it never reads ahead.
        return (int) Math.min(bufferedSource.buffer.size, 2147483647L);
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.source.close();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        BufferedSource bufferedSource = this.source;
        if (!bufferedSource.closed) {
            Buffer2 buffer2 = bufferedSource.buffer;
            // End of stream is reported only when the buffer is empty and the refill returns -1.
            if (buffer2.size == 0 && bufferedSource.source.read(buffer2, 8192L) == -1) {
                return -1;
            }
            // Masking gives 0 to 255, so a byte of 0xFF is not mistaken for -1.
            return this.source.buffer.readByte() & 255;
        }
        throw new IOException("closed");
    }

    @Override
    public String toString() {
        return this.source + ".inputStream()";
    }

    @Override // java.io.InputStream
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (!this.source.closed) {
            // Bounds are checked before any data is read.
            ByteUtils.checkOffsetAndCount(sink.length, offset, byteCount);
            BufferedSource bufferedSource = this.source;
            Buffer2 buffer2 = bufferedSource.buffer;
            if (buffer2.size == 0 && bufferedSource.source.read(buffer2, 8192L) == -1) {
                return -1;
            }
            // Returns only what the buffer holds after at most one refill, so fewer than byteCount
            // bytes may come back.
            return this.source.buffer.read(sink, offset, byteCount);
        }
        throw new IOException("closed");
    }
}
