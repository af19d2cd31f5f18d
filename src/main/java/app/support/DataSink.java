package app.support;

import java.io.IOException;

/**
 * HTTP/2 stream sink that buffers written bytes and sends them as DATA frames limited by the
 * stream's flow-control window. Waiting and window bookkeeping happen while holding the stream's
 * lock; the actual frame write happens outside it. write emits once 16384 bytes are buffered,
 * flush drains everything, and close drains with the end-of-stream flag and then marks the sink
 * closed.
 */
public final class DataSink implements LoaderCallback {
    public boolean canceled;
    public boolean closed;
    public final Buffer2 sendBuffer = new Buffer2();
    public final Http2Stream stream;

    public DataSink(Http2Stream stream) {
        this.stream = stream;
    }

    /**
     * Sends at most one frame's worth: min(window, buffered bytes). Example: window 10000, buffer
     * 16384 sends 10000, leaving 6384 and a window of 0 for the next call to wait on.
     */
    public final void emitBuffer(boolean outFinishedOnLastFrame) throws IOException {
        long min;
        Http2Stream stream;
        synchronized (this.stream) {
            this.stream.writeTimeout.enter();
            Http2Stream stream2;
            try {
                // Wait until the peer allows more bytes or the stream is finished, closed or failed.
                while (true) {
                    stream2 = this.stream;
                    // A cancel, close or stream error also ends the wait so callers are not
                    // blocked forever; checkOutputOpen then reports those states.
                    if (stream2.writeBytesMaximum > 0 || this.canceled || this.closed || stream2.errorCode != null) {
                        break;
                    }
                    stream2.waitForSignal();
                }
            } catch (Throwable e) {
                this.stream.writeTimeout.exitAndThrowIfTimedOut();
                throw e;
            }
            stream2.writeTimeout.exitAndThrowIfTimedOut();
            this.stream.checkOutputOpen();
            min = Math.min(this.stream.writeBytesMaximum, this.sendBuffer.size);
            stream = this.stream;
            // The window is reserved inside the lock so concurrent writers cannot spend the same
            // bytes.
            stream.writeBytesMaximum -= min;
        }
        stream.writeTimeout.enter();
        try {
            // End of stream is flagged only when this frame empties the buffer; a partial send
            // during close leaves the flag for a later call.
            boolean outFinished = outFinishedOnLastFrame && min == this.sendBuffer.size;
            Http2Stream stream4 = this.stream;
            stream4.connection.writeData(stream4.id, outFinished, this.sendBuffer, min);
        } finally {
            this.stream.writeTimeout.exitAndThrowIfTimedOut();
        }
    }

    @Override // app.support.LoaderCallback
    public void close() throws IOException {
        boolean hasPendingData;
        synchronized (this.stream) {
            // A second close returns immediately.
            if (this.closed) {
                return;
            }
        }
        Http2Stream stream = this.stream;
        // If the sink was canceled, no remaining data and no final frame are sent.
        if (!stream.sink.canceled) {
            if (this.sendBuffer.size > 0) {
                hasPendingData = true;
            } else {
                hasPendingData = false;
            }
            if (hasPendingData) {
                // Each pass may wait for window; the final pass carries the end-of-stream flag.
                while (this.sendBuffer.size > 0) {
                    emitBuffer(true);
                }
            } else {
                // With nothing buffered an empty DATA frame still marks the end of the stream.
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.writer.flush();
        this.stream.closeIfNeeded();
    }

    @Override // app.support.LoaderCallback
    public void write(Buffer2 source, long byteCount) throws IOException {
        this.sendBuffer.write(source, byteCount);
        // Example: with a 20000-byte window, writing 40000 bytes sends 20000 and then waits for
        // more window, since 20000 still reaches the threshold; a leftover below 16384 stays
        // buffered.
        while (this.sendBuffer.size >= 16384) {
            emitBuffer(false);
        }
    }

    @Override // app.support.LoaderCallback
    public void flush() throws IOException {
        // Fails fast if output is already closed, before sending anything.
        synchronized (this.stream) {
            this.stream.checkOutputOpen();
        }
        // Sends and flushes the connection after each frame until the buffer is empty.
        while (this.sendBuffer.size > 0) {
            emitBuffer(false);
            this.stream.connection.flush();
        }
    }

    @Override // app.support.LoaderCallback
    public Timeout timeout() {
        return this.stream.writeTimeout;
    }
}
