/*
 * Implements BannerLoader by returning a fresh HlsPlaylistParser from each method, typed as a
 * DashChunk.Parser. One method builds it with the no-argument constructor, the other from the
 * given config and size.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

public final class HlsPlaylistParserFactory implements BannerLoader {

    public HlsPlaylistParserFactory() {
    }

    @Override
    public DashChunk.Parser<BannerResult> createRequest() {
        return new HlsPlaylistParser();
    }

    @Override
    public DashChunk.Parser<BannerResult> loadBanner(MediaSourceInfo config, @Nullable AdSize2 bannerSize) {
        return new HlsPlaylistParser(config, bannerSize);
    }
}
