/*
 * Serves one in-memory track as a sample stream. readData returns the format first, then one
 * sample per call at the readIndex cursor, with its time taken from timesUs. seekToUs and skipData
 * move the cursor by binary search. reset swaps in a new track and keeps the position, using
 * either a pending seek or the last read time.
 */
package app.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Util;

public final class SampleStreamReader implements MediaSampleStream {
    public final ByteScratch scratchBuffer;
    public int readIndex;
    public final Format format;
    public boolean formatSent;
    public Track track;
    public boolean outputEndOfStream;
    public long[] timesUs;
    public long pendingSeekUs;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
    }

    @Override
    public int skipData(long j) {
        // The cursor never moves backward. For example, with timesUs {0, 10, 20, 30}, readIndex 1
        // and j 25, the ceiling index is 3, so 2 samples are skipped and 2 is returned.
        int max = Math.max(this.readIndex, Util.binarySearchCeil(this.timesUs, j, true, false));
        j = max - this.readIndex;
        this.readIndex = max;
        return (int) j;
    }

    public SampleStreamReader(Track track, Format format, boolean z) {
        this.format = format;
        this.track = track;
        this.scratchBuffer = new ByteScratch();
        // Set before reset runs, so the field's default of 0 is not taken as a pending seek.
        this.pendingSeekUs = C.TIME_UNSET;
        this.timesUs = track.timesUs;
        reset(track, z);
    }

    public void seekToUs(long j) {
        int searchIndex = Util.binarySearchCeil(this.timesUs, j, true, false);
        this.readIndex = searchIndex;
        // The seek time is kept only when it lands past the last sample while outputEndOfStream is
        // set. A later reset can then repeat the seek against the new track.
        if (!this.outputEndOfStream || searchIndex != this.timesUs.length) {
            j = C.TIME_UNSET;
        }
        this.pendingSeekUs = j;
    }

    public void reset(Track track, boolean z) {
        int i = this.readIndex;
        // Read from the old timesUs before the swap below. If nothing has been read yet, there is
        // no position to carry over.
        long j = i == 0 ? C.TIME_UNSET : this.timesUs[i - 1];
        this.outputEndOfStream = z;
        this.track = track;
        this.timesUs = track.timesUs;
        if (this.pendingSeekUs != C.TIME_UNSET) {
            seekToUs(this.pendingSeekUs);
        } else if (j != C.TIME_UNSET) {
            // The exclusive search puts the cursor just after the last read time. For example, a
            // last read time of 20 with new times {0, 10, 20, 30} gives index 3.
            this.readIndex = Util.binarySearchCeil(this.timesUs, j, false, false);
        }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        boolean z = true;
        if (this.readIndex != this.timesUs.length) {
            z = false;
        }
        // At the end with outputEndOfStream false, the buffer is flagged end of stream (4) and a
        // buffer read (-4) is returned.
        if (z && !this.outputEndOfStream) {
            decoderInputBuffer.flags = 4;
            return -4;
        }
        // Read flag 2 requests the format, so the format (-5) is returned before any sample and
        // whenever it is asked for.
        if ((i & 2) == 0 && this.formatSent) {
            if (z) {
                return -3;
            }
            // the sample is read at the index held before any advance
            int i2 = this.readIndex;
            // Read flag 1 is a peek: the sample is returned but the cursor stays put.
            if ((i & 1) == 0) {
                this.readIndex++;
            }
            // Read flag 4 leaves out the sample bytes, so only the timestamp and flags are filled
            // in.
            if ((i & 4) == 0) {
                byte[] encode = this.scratchBuffer.encode(this.track.sampleData[i2]);
                decoderInputBuffer.ensureSpaceForWrite(encode.length);
                decoderInputBuffer.data.put(encode);
            }
            decoderInputBuffer.timeUs = this.timesUs[i2];
            // Every sample is marked as a key frame (1).
            decoderInputBuffer.flags = 1;
            return -4;
        }
        formatHolder.format = this.format;
        this.formatSent = true;
        return -5;
    }
}
