/*
 * Builds a track from two linked RTP data sources on neighbouring UDP ports, each with the same
 * duration. The first source opens on any port, and the second takes the adjacent port. Whichever
 * source holds the even port is returned, with the odd-port source linked as its nextSource. If
 * either open fails, both sources are closed and the original IOException is rethrown.
 * getNextFactory passes the same duration on to a NextChunkSourceFactory.
 */
package app.support;

import com.google.android.exoplayer2.source.rtsp.RtpUtils;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

public final class ChunkSourceFactory implements MediaTrack.Factory {

    public final long durationUs;

    public ChunkSourceFactory(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public MediaTrack createTrack(int i) throws IOException {
        RtpDataSource firstSource = new RtpDataSource(this.durationUs);
        RtpDataSource secondSource = new RtpDataSource(this.durationUs);
        try {
            // Port 0 lets the first socket bind to any free local port, and its actual port is
            // read back on the next line.
            firstSource.udpSource.open(RtpUtils.getIncomingRtpDataSpec(0));
            int localPort = firstSource.getLocalPort();
            // For example, local port 5000 is even, so the second source opens on 5001 and the
            // first source is returned. Local port 5001 pairs with 5000, and the second source is
            // returned instead.
            boolean isEvenPort = localPort % 2 == 0;
            // The second source takes the neighbouring port; the one on the even port comes first.
            secondSource.udpSource.open(RtpUtils.getIncomingRtpDataSpec(isEvenPort ? localPort + 1 : localPort - 1));
            if (isEvenPort) {
                Assertions.checkArgument(firstSource != secondSource);
                firstSource.nextSource = secondSource;
                return firstSource;
            }
            Assertions.checkArgument(secondSource != firstSource);
            secondSource.nextSource = firstSource;
            return secondSource;
        } catch (IOException e) {
            // Close errors are swallowed so that the open failure is the exception that reaches
            // the caller.
            try {
                firstSource.close();
            } catch (IOException ignored) {
            }
            try {
                secondSource.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    @Override
    public Factory getNextFactory() {
        return new NextChunkSourceFactory(durationUs);
    }
}
