/*
 * Buffered sink that collects writes in an in-memory Buffer2 and passes them on to the wrapped
 * LoaderCallback. Each write appends to the buffer and then pushes only whole segments onward. A
 * partial tail stays buffered until emit, flush or close. Every write and emit throws
 * IllegalStateException once the sink is closed, and close itself can be called more than once.
 */
package app.support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set by close even if writing to or closing the wrapped sink failed, so later writes throw
     * instead of reaching it.
     */
    public boolean closed;
    public final Buffer2 buffer = new Buffer2();
    public final LoaderCallback sink;

    public RealBufferedSink(LoaderCallback l) {
        Objects.requireNonNull(l, "sink == null");
        this.sink = l;
    }

    /**
     * Unlike emitCompleteSegments, this hands over every buffered byte, tail included, but does
     * not flush the wrapped sink.
     */
    public BufferedSink emit() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 b = this.buffer;
        long j = b.size;
        if (j > 0) {
            this.sink.write(b, j);
        }
        return this;
    }

    @Override
    public Buffer2 buffer() {
        return this.buffer;
    }

    @Override
    public void close() throws IOException {
        Throwable th;
        // A second close returns here, so the remaining bytes are not written twice.
        if (this.closed) {
            return;
        }
        // Tries to write the remaining bytes first, then closes the wrapped sink even if that
        // write threw.
        try {
            Buffer2 b = this.buffer;
            long j = b.size;
            if (j > 0) {
                this.sink.write(b, j);
            }
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.sink.close();
        } catch (Throwable th3) {
            // The first failure is kept: a close error is dropped if the final write already
            // failed.
            if (th == null) {
                th = th3;
            }
        }
        this.closed = true;
        if (th != null) {
            Charset charset = ByteUtils.UTF_8;
            // Rethrows the saved throwable as it is, checked or not, only after the sink is closed
            // and closed is set.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 b = this.buffer;
        long j = b.size;
        // All buffered bytes, not only complete segments, are written before the wrapped sink is
        // flushed.
        if (j > 0) {
            this.sink.write(b, j);
        }
        this.sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public BufferedSink write(byte[] bArr) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(bArr);
        return emitCompleteSegments();
    }

    @Override
    public void write(Buffer2 source, long j) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Moves j bytes from source into this buffer, then passes complete segments on.
        this.buffer.write(source, j);
        emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String str) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8(str);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Example: if 10000 bytes are buffered and completeSegmentByteCount returns 8192, those
        // 8192 bytes go to the wrapped sink and the other 1808 wait.
        long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
        if (completeSegmentByteCount > 0) {
            this.sink.write(this.buffer, completeSegmentByteCount);
        }
        return this;
    }

    @Override
    public BufferedSink writeDecimalInt(int i) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeDecimalInt(i);
        emitCompleteSegments();
        return this;
    }

    public BufferedSink writeBytes(byte[] bArr, int i, int i2) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(bArr, i, i2);
        return emitCompleteSegments();
    }

    @Override
    public Timeout timeout() {
        // Delegates to the wrapped sink's timeout, because this class keeps none of its own.
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public BufferedSink writeDecimalLong(long j) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeDecimalLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(int i) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer byteBuffer) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the count the buffer reports for this ByteBuffer, taken before complete segments
        // are emitted.
        int written = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return written;
    }

    @Override
    public BufferedSink writeLong(long j) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeLong(j);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeIntLe(int i) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 b = this.buffer;
        Objects.requireNonNull(b);
        // The byte order is reversed before the value reaches the buffer's writeInt, so it is
        // stored swapped relative to writeInt.
        b.writeInt(ByteUtils.reverseBytes(i));
        emitCompleteSegments();
        return this;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause, and the
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
