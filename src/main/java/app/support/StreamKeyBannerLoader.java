/*
 * Decorates another BannerLoader so that each parser it returns is wrapped in a
 * FilteringManifestParser limited to the given stream keys. Both methods call the wrapped loader
 * first and then wrap its parser, so parsed playlists are reduced to the listed streams. An empty
 * key list leaves them unfiltered.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.offline.FilteringManifestParser;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public final class StreamKeyBannerLoader
    implements BannerLoader
{

    public final BannerLoader source;
    public final List<StreamKey> streamKeys;

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createRequest()
    {
        return new FilteringManifestParser<>(source.createRequest(), streamKeys);
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> loadBanner(MediaSourceInfo mediasourceinfo, @Nullable HlsMediaPlaylist baseadsize2)
    {
        // The media playlist may be null and is passed to the wrapped loader unchanged.
        return new FilteringManifestParser<>(source.loadBanner(mediasourceinfo, baseadsize2), streamKeys);
    }

    public StreamKeyBannerLoader(BannerLoader bannerloader, List<StreamKey> list)
    {
        source = bannerloader;
        streamKeys = list;
    }
}
