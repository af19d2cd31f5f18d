/*
 * Holder that groups a Format with its variants, container type, codecs, DRM scheme data,
 * rendition and playlist lists, and durationUs; every field is final.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.Format;

public final class MediaPlaylistInfo {
    public final Format format;
    public final ImmutableList<TrackEntry> variants;
    public final ContainerTypeInfo containerType;
    @Nullable
    public final String codecs;
    /**
     * drmSchemes and renditions are mutable ArrayLists, so anyone holding this object can still
     * change their contents.
     */
    public final ArrayList<DrmInitData.SchemeData> drmSchemes;
    public final ArrayList<TripleKey> renditions;
    public final List<TripleKey> mediaPlaylists;
    public final List<TripleKey> iFramePlaylists;
    public final long durationUs;

    public MediaPlaylistInfo(Format format, List<TrackEntry> variants, ContainerTypeInfo containerType, @Nullable String codecs, ArrayList<DrmInitData.SchemeData> drmSchemes, ArrayList<TripleKey> renditions, List<TripleKey> mediaPlaylists, List<TripleKey> iFramePlaylists, long durationUs) {
        this.format = format;
        // Only variants is copied, into an ImmutableList, so later changes by the caller don't
        // reach it and null elements make the copy throw. The other lists are kept by reference
        // and stay shared with the caller.
        this.variants = ImmutableList.copyOf(variants);
        this.containerType = containerType;
        this.codecs = codecs;
        this.drmSchemes = drmSchemes;
        this.renditions = renditions;
        this.mediaPlaylists = mediaPlaylists;
        this.iFramePlaylists = iFramePlaylists;
        this.durationUs = durationUs;
    }
}
