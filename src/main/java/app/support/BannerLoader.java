/*
 * Contract for producing ExoPlayer HLS playlist parsers: one variant takes media source details
 * and a nullable media playlist, the other takes no arguments.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface BannerLoader {
    ParsingLoadable.Parser<HlsPlaylist> loadBanner(MediaSourceInfo mediaSourceInfo, @Nullable HlsMediaPlaylist adSize2);

    ParsingLoadable.Parser<HlsPlaylist> createRequest();
}
