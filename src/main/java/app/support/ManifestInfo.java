/*
 * Holds a manifest's title, its duration in microseconds, and two read-only lists of grouped items
 * and event streams.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.dash.manifest.EventStream;

import java.util.Collections;
import java.util.List;

public class ManifestInfo {

    @Nullable
    public final String title;
    public final long durationUs;
    public final List<GroupedItemSet> entries;
    public final List<EventStream> tracks;

    public ManifestInfo(
            @Nullable String title,
            long durationUs,
            List<GroupedItemSet> entries,
            List<EventStream> tracks) {
        this.title = title;
        this.durationUs = durationUs;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show through, and a null list throws here.
        this.entries = Collections.unmodifiableList(entries);
        this.tracks = Collections.unmodifiableList(tracks);
    }

    /**
     * Constructor that also takes an optional descriptor; the fields end up set exactly as in the
     * first constructor.
     */
    public ManifestInfo(
            @Nullable String title,
            long durationUs,
            List<GroupedItemSet> entries,
            List<EventStream> tracks,
            @Nullable TripleKey descriptor) {
        this.title = title;
        this.durationUs = durationUs;
        this.entries = Collections.unmodifiableList(entries);
        this.tracks = Collections.unmodifiableList(tracks);
    }
}
