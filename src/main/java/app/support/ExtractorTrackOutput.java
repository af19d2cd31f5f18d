package app.support;

import android.util.SparseArray;

import androidx.annotation.Nullable;


import java.io.IOException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Adapts an {@link Extractor} to {@link ExtractorOutput}, providing access
 * to individual {@link TrackOutput}s.
 */
public final class ExtractorTrackOutput implements ExtractorOutput, ChunkExtractor {

    public static final PositionHolder PEEK_HOLDER = new PositionHolder();

    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format primaryTrackFormat;
    public final SparseArray<BindingTrackOutput> trackOutputs;

    public boolean initialized;
    public @Nullable
    EmptyListener manifest;
    public long durationUs;
    public SeekMap output;
    public Format[] formats;

    /**
     * @param extractor The underlying extractor.
     * @param primaryTrackType The type of the primary track.
     * @param primaryTrackFormat The format corresponding to the primary track.
     */
    public ExtractorTrackOutput(Extractor extractor, int primaryTrackType, Format primaryTrackFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
        trackOutputs = new SparseArray<>();
    }

    /**
     * Initializes the underlying {@link Extractor} on first use, otherwise seeks it
     * and rebinds the existing track outputs.
     *
     * @param manifest Passed on to the track outputs.
     * @param startTimeUs The position at which extracting should start.
     * @param endTimeUs Passed on to the track outputs.
     */
    public void init(@Nullable EmptyListener manifest, long startTimeUs, long endTimeUs) {
        // Kept so outputs created later by track() are bound with the same manifest and end time.
        this.manifest = manifest;
        durationUs = endTimeUs;
        // The first call seeks only when startTimeUs is not -9223372036854775807; later calls
        // always seek, using 0 for that value.
        if (!initialized) {
            extractor.init(this);
            if (startTimeUs != -9223372036854775807L) {
                extractor.seek(0, startTimeUs);
            }
            initialized = true;
        } else {
            extractor.seek(0, startTimeUs == -9223372036854775807L ? 0 : startTimeUs);
            // Existing outputs are rebound to the new manifest and end time; none are recreated.
            for (int i = 0; i < trackOutputs.size(); i++) {
                trackOutputs.valueAt(i).bind(manifest, endTimeUs);
            }
        }
    }

    public boolean read(ExtractorInput input) throws IOException {
        int result = extractor.read(input, PEEK_HOLDER);
        Assertions.checkState(result != 1);
        return result == 0;
    }

    // ExtractorOutput implementation.
    @Override
    public TrackOutput track(int id, int type) {
        // A repeated track id returns the existing output instead of creating another.
        BindingTrackOutput trackOutput = trackOutputs.get(id);
        if (trackOutput == null) {
            Assertions.checkState(formats == null);
            trackOutput =
                    new BindingTrackOutput(
                            id, type, type == primaryTrackType ? primaryTrackFormat : null);
            trackOutput.bind(manifest, durationUs);
            trackOutputs.put(id, trackOutput);
        }
        return trackOutput;
    }

    // ExtractorOutput implementation.
    @Override
    public void seekMap(SeekMap output) {
        this.output = output;
    }

    // ExtractorOutput implementation.
    @Override
    public void endTracks() {
        // formats follows SparseArray order, which is ascending track id, not creation order.
        Format[] sampleFormats = new Format[trackOutputs.size()];
        for (int i = 0; i < trackOutputs.size(); i++) {
            Format sampleFormat = trackOutputs.valueAt(i).sampleFormat;
            Assertions.checkStateNotNull(sampleFormat);
            sampleFormats[i] = (Format) sampleFormat;
        }
        this.formats = sampleFormats;
    }
}
