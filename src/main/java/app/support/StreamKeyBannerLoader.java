package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/**
 * Wraps every parser from the source loader in StreamKeyFilteringParser with the same stream keys;
 * the key list is kept as passed, not copied.
 */
public final class StreamKeyBannerLoader
    implements BannerLoader
{

    public final BannerLoader source;
    public final List<StreamKey> streamKeys;

    @Override
    public PlaylistLoadable.Parser<PlaylistData> createRequest()
    {
        return new StreamKeyFilteringParser<>(source.createRequest(), streamKeys);
    }

    @Override
    public PlaylistLoadable.Parser<PlaylistData> loadBanner(MediaSourceInfo mediasourceinfo, @Nullable AdSize2 baseadsize2)
    {
        return new StreamKeyFilteringParser<>(source.loadBanner(mediasourceinfo, baseadsize2), streamKeys);
    }

    public StreamKeyBannerLoader(BannerLoader bannerloader, List<StreamKey> list)
    {
        source = bannerloader;
        streamKeys = list;
    }
}
