/*
 * Segment record built on BaseSegment that adds a url string and an immutable list of DrmSegment
 * parts; every other value goes to the BaseSegment constructor, followed by a null last argument.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaylistSegment extends BaseSegment {
    public final String url;
    public final List<DrmSegment> parts;

    public PlaylistSegment(String uri, long byteRangeOffset, long byteRangeLength, @Nullable String fullSegmentEncryptionKey, @Nullable String encryptionIv) {
        // Byte-range shortcut with no parent, an empty url, start 0, discontinuity -1, no DRM
        // data, no gap tag and no parts.
        this(uri, null, "", 0L, -1, -9223372036854775807L, null, fullSegmentEncryptionKey, encryptionIv, byteRangeOffset, byteRangeLength, false, ImmutableList.of());
    }

    public PlaylistSegment(String uri, @Nullable PlaylistSegment parentPlaylist, String url, long relativeStartTimeUs, int relativeDiscontinuitySequence, long durationUs, @Nullable DrmInitData drmInitData, @Nullable String fullSegmentEncryptionKey, @Nullable String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, List<DrmSegment> segments) {
        super(uri, parentPlaylist, relativeStartTimeUs, relativeDiscontinuitySequence, durationUs, drmInitData, fullSegmentEncryptionKey, encryptionIv, byteRangeOffset, byteRangeLength, hasGapTag, null);
        this.url = url;
        // copyOf takes a snapshot, so later changes to segments do not reach parts, and a null
        // element throws.
        this.parts = ImmutableList.copyOf(segments);
    }
}
