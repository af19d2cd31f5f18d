/*
 * Tracks the state of one HTTP/2 stream: its received header blocks, whether each direction is
 * finished or closed, and any reset error code. Methods synchronize on the stream and call
 * notifyAll when state changes, which wakes threads parked in waitForSignal. Calls into the
 * connection are made after leaving the lock. Once isOpen turns false, the stream asks the
 * connection to remove it by id.
 */
package app.support;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.internal.http2.StreamResetException;

public final class Http2Stream {
    public final Http2Connection connection;
    public final int id;
    public long bytesAcknowledged = 0;
    public ErrorCode errorCode;
    public IOException errorException;
    public long writeBytesMaximum;
    public final FramingSource source;
    public final DataSink sink;
    public boolean hasResponseHeaders;
    public final Deque<Headers> headersQueue = new ArrayDeque<>();
    public final StreamTimeout readTimeout = new StreamTimeout(this);
    public final StreamTimeout writeTimeout = new StreamTimeout(this);

    public Http2Stream(int id, Http2Connection connection, boolean outFinished, boolean inFinished, Headers headers) {
        if (connection == null) {
            throw new NullPointerException("connection == null");
        }
        this.id = id;
        this.connection = connection;
        // The send budget starts at the initial window size from the peer's settings.
        this.writeBytesMaximum = connection.peerSettings.getInitialWindowSize();
        this.source = new FramingSource(this, connection.readerSource.timeout());
        this.sink = new DataSink(this);
        // inFinished goes into source.finished and outFinished into sink.canceled, and later
        // checks read those same flags.
        this.source.finished = inFinished;
        this.sink.canceled = outFinished;
        if (headers != null) {
            this.headersQueue.add(headers);
        }
        // A locally initiated stream must start without headers and a remotely initiated one must
        // start with them; either mismatch throws.
        if (!isLocallyInitiated() || headers == null) {
            if (!isLocallyInitiated() && headers == null) {
                throw new IllegalStateException("remotely-initiated streams should have headers");
            }
            return;
        }
        throw new IllegalStateException("locally-initiated streams shouldn't have headers yet");
    }

    public boolean isLocallyInitiated() {
        boolean streamIsClient;
        // Odd ids belong to the client side, so a stream is local when its parity matches
        // connection.client. For example, id 3 on a client connection is local.
        if ((this.id & 1) == 1) {
            streamIsClient = true;
        } else {
            streamIsClient = false;
        }
        return this.connection.client == streamIsClient;
    }

    public synchronized boolean isOpen() {
        if (this.errorCode != null) {
            return false;
        } else if ((this.source.finished || this.source.closed) && ((this.sink.canceled || this.sink.closed) && this.hasResponseHeaders)) {
            return false;
        } else {
            return true;
        }
    }

    public void waitForSignal() throws InterruptedIOException {
        try {
            // Object.wait needs the caller to hold this stream's monitor; without it, wait throws
            // IllegalMonitorStateException.
            wait();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before throwing InterruptedIOException, so callers
            // further up can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

    public void writeHeaders(Headers responseHeaders, boolean out) {
        boolean open;
        synchronized (this) {
            // Headers are queued unless some have already arrived and out is true. When out is
            // true, the source is marked finished either way.
            if (!this.hasResponseHeaders || !out) {
                this.hasResponseHeaders = true;
                this.headersQueue.add(responseHeaders);
            }
            if (out) {
                this.source.finished = true;
            }
            open = isOpen();
            notifyAll();
        }
        if (!open) {
            this.connection.removeStream(this.id);
        }
    }

    public void closeIfNeeded() throws IOException {
        boolean cancel;
        boolean isOpen;
        synchronized (this) {
            // A source the reader closed before the peer finished, with the output side also done,
            // is reset with CANCEL instead of only being removed.
            if (!this.source.finished && this.source.closed && (this.sink.canceled || this.sink.closed)) {
                cancel = true;
            } else {
                cancel = false;
            }
            isOpen = isOpen();
        }
        if (cancel) {
            close(ErrorCode.CANCEL, null);
        } else if (!isOpen) {
            this.connection.removeStream(this.id);
        }
    }

    public void checkOutputOpen() throws IOException {
        if (this.sink.closed) {
            throw new IOException("stream closed");
        } else if (this.sink.canceled) {
            throw new IOException("stream finished");
        } else if (this.errorCode != null) {
            IOException exception = this.errorException;
            throw (exception != null ? exception : new StreamResetException(this.errorCode));
        }
    }

    public final boolean closeInternal(ErrorCode errorCode, IOException errorException) {
        synchronized (this) {
            // Returns false and changes nothing when an error is already recorded or both
            // directions have finished, so only the first closer removes the stream and sends a
            // reset.
            if (this.errorCode != null) {
                return false;
            }
            if (this.source.finished && this.sink.canceled) {
                return false;
            }
            this.errorCode = errorCode;
            this.errorException = errorException;
            notifyAll();
        }
        this.connection.removeStream(this.id);
        return true;
    }

    public void close(ErrorCode rstStatusCode, IOException errorException) throws IOException {
        if (closeInternal(rstStatusCode, errorException)) {
            // close writes the reset straight through the connection's writer, while closeLater
            // hands it to connection.writeSynReset.
            this.connection.writer.rstStream(this.id, rstStatusCode);
        }
    }

    public void closeLater(ErrorCode errorCode) {
        if (closeInternal(errorCode, null)) {
            this.connection.writeSynReset(this.id, errorCode);
        }
    }

    public Sink getSink() {
        synchronized (this) {
            // A remotely initiated stream must have received headers before its sink is returned.
            if (!this.hasResponseHeaders && !isLocallyInitiated()) {
                throw new IllegalStateException("reply before requesting the sink");
            }
        }
        return this.sink;
    }
}
