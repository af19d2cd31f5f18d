/*
 * Sample queue that rewrites each track format before the base queue sees it: it may swap the DRM
 * init data for one chosen by scheme type, and it removes the transport-stream timestamp private
 * frame from the metadata. A new Format is built only when either value changed; otherwise the
 * original instance passes through unchanged.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;

import java.util.Map;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.Allocator;

public final class DrmAwareSampleQueue extends BaseSampleQueue {
    /**
     * Keyed by DRM scheme type; an entry here replaces any init data whose schemeType matches.
     */
    public final Map<String, DrmInitData> drmInitDataByScheme;
    @Nullable
    public DrmInitData drmInitData;

    public DrmAwareSampleQueue(Allocator allocator, DataSpec2 dataSpec2, DrmEventDispatcher drmEventDispatcher, Map map, BaseAdsAction baseAdsAction) {
        super(allocator, dataSpec2, drmEventDispatcher);
        this.drmInitDataByScheme = map;
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable CryptoInfoData cryptoInfoData) {
        super.sampleMetadata(timeUs, flags, size, offset, cryptoInfoData);
    }

    @Override
    public Format adjustFormat(Format format) {
        DrmInitData drmInitData;
        // Init data set on this queue takes precedence over the format's own, and either result
        // can then be replaced by the per-scheme map.
        DrmInitData drmInitData2 = this.drmInitData;
        if (drmInitData2 == null) {
            drmInitData2 = format.drmInitData;
        }
        if (drmInitData2 != null && (drmInitData = this.drmInitDataByScheme.get(drmInitData2.schemeType)) != null) {
            drmInitData2 = drmInitData;
        }
        Metadata overridingMetadata = format.metadata;
        if (overridingMetadata != null) {
            int length = overridingMetadata.entries.length;
            int i = 0;
            // Linear search for the first private frame with the transport-stream timestamp owner;
            // i ends as its index, or -1 if there is none.
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                Metadata.Entry entry = overridingMetadata.entries[i];
                if ((entry instanceof PrivFrame) && "com.apple.streaming.transportStreamTimestamp".equals(((PrivFrame) entry).owner)) {
                    break;
                }
                i++;
            }
            if (i != -1) {
                // A lone matching entry leaves nothing, so null is used instead of an empty
                // Metadata.
                if (length == 1) {
                    overridingMetadata = null;
                } else {
                    Metadata.Entry[] entryArr = new Metadata.Entry[length - 1];
                    for (int i2 = 0; i2 < length; i2++) {
                        if (i2 != i) {
                            // Copies every other entry, shifting those after the removed index
                            // down by one; e.g. entries [A, P, B] with P at index 1 give [A, B].
                            entryArr[i2 < i ? i2 : i2 - 1] = overridingMetadata.entries[i2];
                        }
                    }
                    overridingMetadata = new Metadata(entryArr);
                }
            }
        } else {
            overridingMetadata = null;
        }
        // Reference comparison: only a different init data object or a rebuilt metadata triggers a
        // rebuild.
        if (drmInitData2 != format.drmInitData || overridingMetadata != format.metadata) {
            Format.Builder buildUpon = format.buildUpon();
            buildUpon.setDrmInitData(drmInitData2);
            buildUpon.setMetadata(overridingMetadata);
            format = buildUpon.build();
        }
        return super.adjustFormat(format);
    }
}
