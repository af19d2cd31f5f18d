/*
 * Presents a UDP data source as an RTP media track: open, read, close and listeners are passed on
 * to the UDP source, and the transport string advertises the bound local port and the port after
 * it. An optional nextSource is closed together with this one, so closing the first source shuts
 * down a whole chain. getIndex returns the local port, or -1 before a bound socket exists, and
 * getName needs the socket to be bound.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class RtpDataSource implements MediaTrack {
    @Nullable
    public RtpDataSource nextSource;
    public final UdpDataSource udpSource;

    public RtpDataSource(long j) {
        // The long timeout is narrowed with checkedCast, which throws if it does not fit in an
        // int.
        this.udpSource = new UdpDataSource(2000, Ints.checkedCast(j));
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.udpSource.e(transferListener);
    }

    @Override
    public void close() {
        this.udpSource.close();
        RtpDataSource rtpDataSource = this.nextSource;
        if (rtpDataSource != null) {
            rtpDataSource.close();
        }
    }

    @Override
    public String getName() {
        int i = getIndex();
        Assertions.checkState(i != -1);
        // For example, local port 5000 gives client_port=5000-5001, the RTP and RTCP port pair
        // that the RTSP transport header expects.
        return Util.formatInvariant("RTP/AVP;unicast;client_port=%d-%d", i, i + 1);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.udpSource.f(dataSpec);
        // -1 reports an unknown length, because the datagram stream has no fixed end.
        return -1L;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.udpSource.read(bArr, i, i2);
        } catch (UdpDataSource.UdpDataSourceException e) {
            // Error code 2002 becomes end of input (-1) instead of an exception; every other UDP
            // error is rethrown.
            if (e.b == 2002) {
                return -1;
            }
            throw e;
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return udpSource.a;
    }

    @Override
    public int getIndex() {
        DatagramSocket datagramSocket = this.udpSource.a_7;
        // With no socket, or with a socket that is not bound, getLocalPort cannot give a port and
        // -1 is returned.
        int localPort = datagramSocket == null ? -1 : datagramSocket.getLocalPort();
        if (localPort != -1) {
            return localPort;
        }
        return -1;
    }

    @Override
    @Nullable
    public RtpTcpDataSource getDrmInitData() {
        return null;
    }

    @Override
    public Map getResponseHeaders() {
        return HeaderUtil.getResponseHeaders(this);
    }
}
