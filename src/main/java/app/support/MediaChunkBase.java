package app.support;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Base for loadable media chunks holding the track selection and time range.
 */
public abstract class MediaChunkBase implements LoadableTask {
    public final DataSourceWrapper dataSource;
    public final DataRequestSpec dataSpec;

    public final int trackType;
    public final TrackFormat trackFormat;
    public final int selectionReason;
    public final @Nullable Object selectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long loadTimestamp;

    public MediaChunkBase(
            ChunkDataSource dataSource,
            DataRequestSpec dataSpec,
            int trackType,
            TrackFormat trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // The source is wrapped so its last URI, headers and byte count can be read after loading.
        this.dataSource = new DataSourceWrapper(dataSource);
        // dataSpec must not be null.
        this.dataSpec = Objects.requireNonNull(dataSpec);
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = trackSelectionReason;
        this.selectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // The timestamp is fixed at construction, not at load time.
        this.loadTimestamp = LoadEventData.newLoadTimestamp();
    }
}
