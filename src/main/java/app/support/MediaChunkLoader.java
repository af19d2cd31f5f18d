/*
 * Loads one media chunk into a ChunkSink so that an interrupted load can resume. The field
 * position counts bytes already consumed from the data spec, and each load() opens a subrange
 * starting there. The first load (position 0) also seeks the sink with unset times. cancelLoad
 * sets a volatile flag that load checks between sniff calls.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MediaChunkLoader extends MediaChunkBase {
    public volatile boolean cancelled;
    public final ChunkSink chunkSink;
    public OutputProvider outputProvider;
    public long position;

    public MediaChunkLoader(MediaDataSource dataSource, LoadSpec dataSpec,
            TrackFormat trackFormat, int trackSelectionReason,
            @Nullable Object trackSelectionData, ChunkSink chunkSink) {
        // Start and end times are left unset.
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData,
                -9223372036854775807L, -9223372036854775807L);
        this.chunkSink = chunkSink;
    }

    @Override
    public void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public void load() throws IOException {
        if (this.position == 0L) {
            this.chunkSink.seek(outputProvider, -9223372036854775807L, -9223372036854775807L);
        }

        try {
            // Example: a spec at offset 1000 with 500 bytes already read opens the subrange
            // starting at byte 1500.
            LoadSpec loadDataSpec = dataSpec.subrange(position);
            ChunkInput input = new ChunkInput(super.dataSource,
                    loadDataSpec.position, super.dataSource.open(loadDataSpec));

            try {
                // Reading stops when cancelled or when sniff returns false; the loop body is
                // empty.
                while (!cancelled && chunkSink.sniff(input)) {
                }
            } finally {
                // This runs in finally, so progress is saved even after an IOException or a
                // cancel. Example: spec position 1000 and input position 1500 give 500.
                position = input.position - this.dataSpec.position;
            }

        } finally {
            // The source is closed on every exit path, and any IOException from close is
            // swallowed.
            MeteredDataSource source = super.dataSource;
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    // Errors on close are ignored.
                }
            }

        }

    }
}
