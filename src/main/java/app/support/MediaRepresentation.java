/*
 * Abstract media representation. Its constructor captures a format, an immutable copy of the
 * segment list, optional inband event streams and two further lists. It then derives the
 * presentation index URI and the content length from the container timing info. Subclasses supply
 * the cache key, the seek map and the index URI.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public abstract class MediaRepresentation {
    public final RangedUri presentationIndex;
    public final Format format;
    public final List<TripleKey> supplementalProperties;
    public final List<TripleKey> eventMessages;
    public final long contentLength;
    public final List<TripleKey> inbandEventStreams;
    public final ImmutableList<TrackEntry> segmentIndexes;
    @Nullable
    public abstract String getCacheKey();
    @Nullable
    public abstract SeekTimeMap getSeekTimeMap();
    @Nullable
    public abstract RangedUri getIndexUri();
    public MediaRepresentation(long j, Format format, List list, ContainerTypeInfo containerTypeInfo, List list2, List list3, List list4, BaseTask baseTask) {
        // At least one segment entry is required; an empty list throws IllegalArgumentException.
        Assertions.checkArgument(!list.isEmpty());
        this.format = format;
        this.segmentIndexes = ImmutableList.copyOf(list);
        // A null list becomes an empty list; a non-null list is wrapped as a read-only view, not
        // copied.
        this.inbandEventStreams = list2 == null ? Collections.emptyList() : Collections.unmodifiableList(list2);
        this.eventMessages = list3;
        this.supplementalProperties = list4;
        this.presentationIndex = containerTypeInfo.getRangedUri(this);
        // Converts the duration from timescale units to microseconds; for example, a duration of
        // 90000 at timescale 90000 gives 1000000.
        this.contentLength = Util.scaleLargeTimestamp(containerTypeInfo.duration, 1000000L, containerTypeInfo.timescale);
    }



}
