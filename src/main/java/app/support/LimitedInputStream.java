/*
 * InputStream wrapper that returns at most a fixed number of bytes from the wrapped stream and
 * then reports end of stream. The remaining count drops with each byte read, and close zeroes it.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public long remaining;

    public LimitedInputStream(InputStream inputStream, long limit) {
        this.wrapped = inputStream;
        this.remaining = limit;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
        this.wrapped.close();
        // With remaining at 0, later reads return -1 without touching the closed wrapped stream.
        this.remaining = 0L;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // The byte is counted against the limit before the wrapped read happens.
        this.remaining = left - 1;
        return this.wrapped.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] data, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // Never asks for more than the limit allows: remaining 5 and length 100 requests only 5
        // bytes.
        long min = Math.min(length, left);
        int read = this.wrapped.read(data, offset, (int) min);
        // An end-of-stream result leaves the count unchanged; a partial read subtracts only what
        // arrived.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
