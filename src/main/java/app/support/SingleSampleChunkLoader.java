/*
 * Media chunk that loads its whole data range as one sample of a given format into one track
 * output, resuming from the byte count already loaded. load writes the format and streams bytes
 * until the end of input. It then commits one sample at the chunk's start time that covers every
 * loaded byte, and only after that marks the load finished.
 */
package app.support;

import androidx.annotation.Nullable;


import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;

public final class SingleSampleChunkLoader extends BaseMediaChunk {
    public long bytesLoaded;
    public final Format format;
    public boolean loadCompleted;
    public final int trackIndex;

    public SingleSampleChunkLoader(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format format) {
        // Both clipping times passed to the base chunk are the unset value, so no clipping applies
        // to this chunk.
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = format;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public boolean isLoadFinished() {
        return this.loadCompleted;
    }

    @Override
    public void load() throws IOException {
        TrackOutputs baseMediaChunkOutput = this.output;
        Assertions.checkStateNotNull(baseMediaChunkOutput);
        baseMediaChunkOutput.setSampleTimestamp(0L);
        TrackOutput trackOutput = baseMediaChunkOutput.getTrackOutput(0, this.trackIndex);
        trackOutput.format(this.format);
        try {
            // subrange skips the bytes already loaded, so a repeated load continues where the
            // previous attempt stopped instead of writing the same data twice.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
            long length = this.dataSource.open(loadDataSpec);
            // A known length is shifted by the resume point because the extractor input counts
            // positions from the start of the whole range; -1 stays as the unknown length.
            // Example: with 1000 bytes loaded and open returning 4000, the length becomes 5000 and
            // reading starts at position 1000.
            if (length != -1) {
                length += this.bytesLoaded;
            }
            DefaultExtractorInput extractorInput = new DefaultExtractorInput(this.dataSource, this.bytesLoaded, length);
            // sampleData returns -1 at the end of input. Every other return value adds to
            // bytesLoaded, which then becomes the sample size.
            for (int numBytesRead = 0; numBytesRead != -1; numBytesRead = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true, 0)) {
                this.bytesLoaded += (long) numBytesRead;
            }
            // Flag 1 marks the sample as a key frame in ExoPlayer's buffer flags, and the offset 0
            // places the sample's end at the last byte written.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
        } finally {
            // Close errors are swallowed so they do not replace an exception from the read.
            // loadCompleted is set only when no exception left the try block.
            StatsDataSource dataSource = this.dataSource;
            if (dataSource != null) {
                try {
                    dataSource.close();
                } catch (IOException e) {
                }
            }
        }
        this.loadCompleted = true;
    }
}
