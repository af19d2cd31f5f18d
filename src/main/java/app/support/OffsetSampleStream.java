/*
 * SampleStream wrapper that shifts timestamps by offsetUs. Buffers read from the source get the
 * offset added, and skip positions get it subtracted, so callers see one shifted timeline.
 */
package app.support;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.source.SampleStream;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream source;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream source, long offsetUs) {
        this.source = source;
        this.offsetUs = offsetUs;
    }

    @Override
    public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int i) {
        int result = this.source.readData(holder, buffer, i);
        if (result == -4) {
            // Applied only when readData returns -4, and the result is clamped at 0. For example,
            // timeUs 1000 with offsetUs -3000 gives 0, not -2000.
            buffer.timeUs = Math.max(0L, buffer.timeUs + this.offsetUs);
        }
        return result;
    }

    @Override
    public final boolean isReady() {
        return this.source.isReady();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        this.source.maybeThrowError();
    }

    @Override
    public final int skipData(long l) {
        // Maps the position back to source time: with offsetUs 500, position 2000 asks the source
        // to skip to 1500.
        return this.source.skipData(l - this.offsetUs);
    }
}
