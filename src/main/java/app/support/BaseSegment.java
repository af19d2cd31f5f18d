/*
 * Holds the fixed timing, position, key and DRM data of one playlist segment, and orders it
 * against a plain start time so that lists of segments can be binary searched by playback
 * position.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

public abstract class BaseSegment implements Comparable {

    public final String uri;

    @Nullable
    public final PlaylistSegment parentPlaylist;
    public final long startOffset;
    public final int discontinuitySequence;
    public final long startTimeUs;
    @Nullable
    public final DrmInitData drmInitData;
    @Nullable
    public final String initSegmentKey;
    @Nullable
    public final String fullSegmentEncryptionKey;
    public final long mediaSequence;
    public final long durationUs;
    public final boolean hasGapTag;

    public BaseSegment(String uri, PlaylistSegment parentPlaylist, long startOffset, int discontinuitySequence, long startTimeUs, DrmInitData drmInitData, String initSegmentKey, String fullSegmentEncryptionKey, long mediaSequence, long durationUs, boolean hasGapTag, ConstructorMarker constructorMarker) {
        this.uri = uri;
        this.parentPlaylist = parentPlaylist;
        this.startOffset = startOffset;
        this.discontinuitySequence = discontinuitySequence;
        this.startTimeUs = startTimeUs;
        this.drmInitData = drmInitData;
        this.initSegmentKey = initSegmentKey;
        this.fullSegmentEncryptionKey = fullSegmentEncryptionKey;
        this.mediaSequence = mediaSequence;
        this.durationUs = durationUs;
        this.hasGapTag = hasGapTag;
    }

    @Override
    public int compareTo(Object object) {
        Long l = (Long) object;
        if (this.startTimeUs > l) {
            return 1;
        }
        return this.startTimeUs < l ? -1 : 0;
    }
}
