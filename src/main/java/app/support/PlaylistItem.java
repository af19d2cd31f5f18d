/*
 * Describes a media representation whose index is either a byte range taken from its SegmentBase
 * or, when that range is empty, an unseekable seek map.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

public class PlaylistItem extends MediaRepresentation {

    @Nullable
    public final RangedUri multiSegmentIndex;
    @Nullable
    public final UnseekableSeekMap seekMap;
    @Nullable
    public final String cacheKey;


    public PlaylistItem(long revision_id, Format representation, List<TrackEntry> variant, SegmentBase selection_school, @Nullable List<TripleKey> selection_languages, List<TripleKey> list3, List<TripleKey> list4, @Nullable String list5, long cacheKey) {
        super(revision_id, representation, variant, selection_school, selection_languages, list3, list4, null);
        // variant must hold at least one entry, since get(0) runs here.
        Uri.parse(variant.get(0).baseUrl);
        long v2 = selection_school.length;
        // Exactly one of multiSegmentIndex and seekMap is non-null. A positive length gives a
        // range from selection_school.start with that length. A length of zero or less gives a
        // seek map over a range from 0 whose length is the cacheKey parameter, while the list5
        // string becomes the cache key.
        this.multiSegmentIndex = v2 <= 0 ? null : new RangedUri(null, selection_school.start, v2);
        this.cacheKey = list5;
        this.seekMap = this.multiSegmentIndex == null ? new UnseekableSeekMap(new RangedUri(null, 0L, cacheKey)) : null;
    }

    @Override
    @Nullable
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    @Nullable
    public SeekTimeMap getIndexUrl() {
        return this.seekMap;
    }

    @Override
    @Nullable
    public RangedUri getMultiSegmentIndex() {
        return this.multiSegmentIndex;
    }
}
