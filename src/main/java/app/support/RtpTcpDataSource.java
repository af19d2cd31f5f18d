/*
 * Serves RTP data for interleaved TCP transport from an in-memory queue of packets. Each read
 * first copies bytes left over from the previous packet. If the request is still not filled, it
 * waits up to the timeout for one more packet and keeps any excess for the next call. open takes
 * the channel number from the URI port, and getName builds the transport string from that channel.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;


import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class RtpTcpDataSource extends BaseDataSource implements MediaTrack {
    public final LinkedBlockingQueue<byte[]> packetQueue;
    public byte[] pendingBytes;
    public int localPort;
    /**
     * How long read waits for a packet before returning -1.
     */
    public final long timeoutMillis;

    public RtpTcpDataSource(long timeoutMillis) {
        super(true);
        this.timeoutMillis = timeoutMillis;
        this.packetQueue = new LinkedBlockingQueue<>();
        this.pendingBytes = new byte[0];
        // -1 means open has not run yet; getName asserts that it has.
        this.localPort = -1;
    }

    @Override
    public String getName() {
        Assertions.checkState(this.localPort != -1);
        int i = this.localPort;
        // Example: channel 0 gives "RTP/AVP/TCP;unicast;interleaved=0-1".
        return Util.formatInvariant("RTP/AVP/TCP;unicast;interleaved=%d-%d", Integer.valueOf(i), Integer.valueOf(this.localPort + 1));
    }

    @Override
    public int getIndex() {
        return this.localPort;
    }

    @Override
    public RtpTcpDataSource getDrmInitData() {
        return this;
    }

    @Override
    public long open(DataSpec dataSpec) {
        this.localPort = dataSpec.uri.getPort();
        // Reports the length as unknown.
        return -1L;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        if (i2 == 0) {
            return 0;
        }
        // Leftover bytes are served first. Example: 5 pending bytes and a request for 3 return 3
        // and leave 2 pending.
        int min = Math.min(i2, this.pendingBytes.length);
        System.arraycopy(this.pendingBytes, 0, bArr, i, min);
        byte[] bArr2 = this.pendingBytes;
        this.pendingBytes = Arrays.copyOfRange(bArr2, min, bArr2.length);
        int i3 = min + 0;
        // The queue is skipped only when the leftovers fill the whole request.
        if (i3 == i2) {
            return i3;
        }
        try {
            // At most one packet is taken per call, waiting up to timeoutMillis.
            byte[] poll = this.packetQueue.poll(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (poll == null) {
                return -1;
            }
            int min2 = Math.min(i2 - i3, poll.length);
            System.arraycopy(poll, 0, bArr, i + i3, min2);
            // Bytes of the packet that did not fit become the new pending bytes. The pending
            // buffer was emptied above, because reaching the queue means all leftovers were
            // copied.
            if (min2 < poll.length) {
                this.pendingBytes = Arrays.copyOfRange(poll, min2, poll.length);
            }
            int i4 = min2 + i3;
            return i4;
        } catch (InterruptedException unused) {
            // Restores the thread's interrupt status before signalling end of input.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
