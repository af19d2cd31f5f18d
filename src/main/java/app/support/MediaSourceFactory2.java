/*
 * Builds ExtractingMediaSource instances for ExoPlayer media items from a shared set of
 * components: a data source builder, an extractor provider wrapping the given stream provider, a
 * DRM provider and a load error policy. The constructor creates default DRM and error policy
 * objects, which the setters can replace before createMediaSource is called; each created source
 * receives the components current at that moment.
 */
package app.support;

import app.support.DataSources.Builder;
import app.support.MediaSources.MediaSourceFactory;


import java.util.Objects;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Assertions;

public final class MediaSourceFactory2 implements MediaSourceFactory {

    public final Builder dataSourceFactory;
    public ExtractorProvider extractorFactory;
    public DrmProvider drmSessionManagerProvider;
    public LoadErrorPolicy loadErrorHandlingPolicy;

    public MediaSourceFactory2(
            Builder dataSourceFactory,
            ResourceStreamProvider extractorsFactory) {
        ExtractorProvider extractorFactory = new ExtractorProvider(extractorsFactory);
        DrmProvider drmSessionManagerProvider = new DrmProvider();
        LoadErrorPolicy loadErrorHandlingPolicy = new LoadErrorPolicy();
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        // 1 MiB
        targetBufferSize = 1048576;
    }

    @Override
    public MediaSourceFactory setDrmSessionManagerProvider(DrmProvider drmSessionManagerProvider) {
        // Passing null is rejected by the assertion rather than replaced with a default.
        Assertions.checkNotNull(drmSessionManagerProvider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        return this;
    }

    @Override
    public MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorPolicy loadErrorHandlingPolicy) {
        Assertions.checkNotNull(loadErrorHandlingPolicy, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        return this;
    }

    /**
     * Public and mutable, so a value set after construction applies to every source created
     * afterwards.
     */
    public int targetBufferSize;

    @Override
    public ExtractingMediaSource createMediaSource(MediaItem mediaItem) {
        // Fails with NullPointerException when the item has no local configuration.
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;
        // The DRM provider is asked with this item on each call, and its result goes into the new
        // source along with the shared factory, policy and buffer size.
        return new ExtractingMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManagerProvider.get(mediaItem), loadErrorHandlingPolicy, targetBufferSize, null);
    }
}
