/*
 * SampleStream for one track of an RTSP media period. Every call looks up owner.tracks at
 * trackGroupIndex and delegates to that track's sample queue, passing its loadingFinished flag.
 * While the owner has a discontinuity pending, isReady is false, and reads and skips return -3
 * (ExoPlayer's RESULT_NOTHING_READ) without touching the queue.
 */
package app.support;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.source.SampleStream;

public final class RtspSampleStream implements SampleStream {
    public final RtspMediaPeriod owner;
    public final int trackGroupIndex;

    @Override
    public boolean isReady() {
        return !this.owner.discontinuityPending && this.owner.tracks.get(this.trackGroupIndex).sampleQueue.isReady(this.owner.tracks.get(this.trackGroupIndex).loadingFinished);
    }

    public RtspSampleStream(RtspMediaPeriod rtspMediaPeriod, int trackGroupIndex) {
        this.owner = rtspMediaPeriod;
        this.trackGroupIndex = trackGroupIndex;
    }

    @Override
    public void maybeThrowError() throws RtspMediaSource.RtspPlaybackException {
        // Rethrows the error stored on the owner; with none stored, this returns normally.
        if (this.owner.playbackError != null) {
            throw this.owner.playbackError;
        }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int result;
        if (this.owner.discontinuityPending) {
            result = -3;
        } else {
            result = this.owner.tracks.get(this.trackGroupIndex).sampleQueue.read(formatHolder, decoderInputBuffer, i, this.owner.tracks.get(this.trackGroupIndex).loadingFinished);
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        int i;
        if (this.owner.discontinuityPending) {
            i = -3;
        } else {
            // getSkipCount counts samples only up to positionUs; skip then discards exactly that
            // many, and the same count is returned.
            i = this.owner.tracks.get(this.trackGroupIndex).sampleQueue.getSkipCount(positionUs, this.owner.tracks.get(this.trackGroupIndex).loadingFinished);
            this.owner.tracks.get(this.trackGroupIndex).sampleQueue.skip(i);
        }
        return i;
    }
}
