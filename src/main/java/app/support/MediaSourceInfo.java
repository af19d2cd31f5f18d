/*
 * Holds an HLS playlist's entries in five lists, plus an optional format, a format list, request
 * headers and DRM data. The constructor builds one list of every distinct Uri those entries point
 * at and wraps each list read-only. copy makes a smaller instance that keeps only the entries a
 * set of stream keys selects. The static helpers filterByStreamKeys and addUniqueUris serve those
 * two paths.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;

public class MediaSourceInfo extends HlsPlaylist {
    /**
     * Shared empty instance with an empty id, a null format and the flag false, so its uris list
     * is empty too.
     */
    public static final MediaSourceInfo EMPTY = new MediaSourceInfo("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), (Format) null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());
    /**
     * Distinct Uris in first-seen order: sourceInfos first, then the primary, secondary, tertiary
     * and quaternary lists.
     */
    public final List<Uri> uris;
    public final List<MediaSourceInfo3> sourceInfos;
    public final List<MediaSourceInfo2> primaryInfos;
    public final List<MediaSourceInfo2> secondaryInfos;
    public final List<MediaSourceInfo2> tertiaryInfos;
    public final List<MediaSourceInfo2> quaternaryInfos;
    public final List<DrmInitData> drmInitData;
    public final Map<String, String> requestHeaders;
    @Nullable
    public final Format format;
    @Nullable
    public final List<Format> formats;

    /**
     * Keeps each item whose position matches the trackIndex of some key with this groupIndex, in
     * item order. For items [a, b, c], groupIndex 1 and keys (1,2), (0,0), (1,0), the result is
     * [a, c].
     */
    public static <T> List<T> filterByStreamKeys(List<T> items, int groupIndex, List<StreamKey> keys) {
        ArrayList<T> result = new ArrayList<>(keys.size());
        for (int index = 0; index < items.size(); index++) {
            T item = items.get(index);
            for (int j = 0; j < keys.size(); j++) {
                StreamKey key = keys.get(j);
                if (key.groupIndex == groupIndex && key.trackIndex == index) {
                    result.add(item);
                    // The break adds each item at most once, even when several keys match it.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Appends the uri of each entry unless it is null or already present; List.contains compares
     * with equals.
     */
    public static void addUniqueUris(List<MediaSourceInfo2> mediaSourceInfos, List<Uri> uris) {
        for (int i = 0; i < mediaSourceInfos.size(); i++) {
            Uri uri = mediaSourceInfos.get(i).uri;
            if (!(uri == null || uris.contains(uri))) {
                uris.add(uri);
            }
        }
    }

    /**
     * Every list argument and the map must be non-null, because Collections.unmodifiableList and
     * unmodifiableMap throw on null. Only formats may be null.
     */
    public MediaSourceInfo(String id, List<String> streamKeys, List<MediaSourceInfo3> sourceInfos, List<MediaSourceInfo2> primaryInfos, List<MediaSourceInfo2> secondaryInfos, List<MediaSourceInfo2> tertiaryInfos, List<MediaSourceInfo2> quaternaryInfos, @Nullable Format format, @Nullable List<Format> formats, boolean z, Map<String, String> map, List<DrmInitData> drmInitData) {
        // The id, the string list and the flag go to HlsPlaylist, and copy reads them back as
        // baseUri, tags and hasIndependentSegments.
        super(id, streamKeys, z);
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < sourceInfos.size(); i++) {
            Uri uri = sourceInfos.get(i).uri;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        addUniqueUris(primaryInfos, uris);
        addUniqueUris(secondaryInfos, uris);
        addUniqueUris(tertiaryInfos, uris);
        addUniqueUris(quaternaryInfos, uris);
        // unmodifiableList wraps the list and does not copy it, so later changes the caller makes
        // to a passed list show through.
        this.uris = Collections.unmodifiableList(uris);
        this.sourceInfos = Collections.unmodifiableList(sourceInfos);
        this.primaryInfos = Collections.unmodifiableList(primaryInfos);
        this.secondaryInfos = Collections.unmodifiableList(secondaryInfos);
        this.tertiaryInfos = Collections.unmodifiableList(tertiaryInfos);
        this.quaternaryInfos = Collections.unmodifiableList(quaternaryInfos);
        this.format = format;
        this.formats = formats != null ? Collections.unmodifiableList(formats) : null;
        this.requestHeaders = Collections.unmodifiableMap(map);
        this.drmInitData = Collections.unmodifiableList(drmInitData);
    }

    @Override
    public HlsPlaylist copy(List<StreamKey> list) {
        return new MediaSourceInfo(baseUri, tags, filterByStreamKeys(sourceInfos, 0, list), Collections.emptyList(), filterByStreamKeys(secondaryInfos, 1, list), filterByStreamKeys(tertiaryInfos, 2, list), Collections.emptyList(), format, formats, hasIndependentSegments, requestHeaders, drmInitData);
    }
}
