/*
 * Base state for a loadable media chunk. The given data source is wrapped in a StatsDataSource, so
 * the bytes loaded and the last opened URI can be read afterwards. The chunk also records the
 * track type, format, selection reason and data, and the media time span it covers.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import java.util.Objects;

public abstract class MediaChunkBase implements Loader.Loadable {
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;

    public final int trackType;
    public final Format trackFormat;
    public final int selectionReason;
    public final @Nullable Object selectionData;
    public final long startTimeUs;
    /**
     * Start and end follow ExoPlayer's microsecond convention, as the Us suffix shows.
     */
    public final long endTimeUs;
    public final long loadTimestamp;

    public MediaChunkBase(
            DataSource dataSource,
            DataSpec dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // Each chunk gets its own StatsDataSource, so its byte counts cover only this chunk's
        // loads.
        this.dataSource = new StatsDataSource(dataSource);
        // A null DataSpec fails at construction rather than later, when loading starts.
        this.dataSpec = Objects.requireNonNull(dataSpec);
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = trackSelectionReason;
        this.selectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // Holds a fresh id from LoadEventInfo.getNewId(), distinct for each chunk, rather than a
        // clock reading.
        this.loadTimestamp = LoadEventInfo.getNewId();
    }
}
