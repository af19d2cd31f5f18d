/*
 * Media source factory that picks a per-content-type factory, fills in live-playback defaults and
 * wraps the result for subtitles and clipping. Type factories come from MediaSourceFactoryProvider
 * and are cached in its createdFactories map once built; the DRM provider and load error policy
 * set here are pushed to cached factories and applied to new ones. createMediaSource builds the
 * base source, then merges any subtitle sources with it, then clips it when clipping properties
 * ask for it.
 */
package app.support;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.common.base.Supplier;

import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.ClippingProperties;
import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;

public final class DefaultMediaSourceFactory implements MediaSource.MediaSourceFactory {
    @Nullable
    public LoadErrorHandlingPolicy loadErrorPolicy;
    /**
     * Data source factory used to load subtitle tracks.
     */
    public DataSource.Factory dataSourceFactory;
    public final MediaSourceFactoryProvider factoryProvider;
    /**
     * The five live fields are defaults used only for live-configuration fields a media item
     * leaves unset.
     */
    public float liveMaxSpeed;
    public float liveMinSpeed;
    public long liveTargetOffsetUs;
    public long liveMinOffsetUs;
    public long liveMaxOffsetUs;

    public DefaultMediaSourceFactory(Context context, ResourceStreamProvider extractorsFactory) {
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context);
        this.dataSourceFactory = defaultDataSourceFactory;
        MediaSourceFactoryProvider mediaSourceFactoryProvider = new MediaSourceFactoryProvider(extractorsFactory);
        this.factoryProvider = mediaSourceFactoryProvider;
        // If the provider holds a different data source factory, it is replaced and both supplier
        // and created-factory caches are cleared so no factory built on the old data source
        // survives.
        if (defaultDataSourceFactory != mediaSourceFactoryProvider.factoryBuilder) {
            mediaSourceFactoryProvider.factoryBuilder = defaultDataSourceFactory;
            mediaSourceFactoryProvider.factorySuppliers.clear();
            mediaSourceFactoryProvider.createdFactories.clear();
        }
        // Each live field starts at the same unset marker that createMediaSource tests item values
        // against, so a new factory changes no item until overrides are set.
        this.liveTargetOffsetUs = -9223372036854775807L;
        this.liveMinOffsetUs = -9223372036854775807L;
        this.liveMaxOffsetUs = -9223372036854775807L;
        this.liveMinSpeed = -3.4028235E38f;
        this.liveMaxSpeed = -3.4028235E38f;
    }

    /**
     * Builds a factory by reflection; the class must have a public constructor taking a
     * DataSource.Factory, and any failure is rethrown as IllegalStateException.
     */
    public static MediaSource.MediaSourceFactory newFactory(Class factoryClass, DataSource.Factory dataSourceFactory) {
        try {
            return (MediaSource.MediaSourceFactory) factoryClass.getConstructor(DataSource.Factory.class).newInstance(dataSourceFactory);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        Objects.requireNonNull(mediaItem.localConfiguration);
        Uri uri = mediaItem.localConfiguration.uri;
        String scheme = uri.getScheme();
        // Media items whose URI uses the ssai scheme do not reach the normal path below.
        if (scheme != null && scheme.equals("ssai")) {
            Objects.requireNonNull(null);
            throw null;
        }
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // The content type is inferred from the URI and the declared MIME type and keys the
        // factory cache.
        int inferContentType = com.google.android.exoplayer2.util.Util.inferContentType(localConfiguration.uri, localConfiguration.mimeType);
        MediaSourceFactoryProvider mediaSourceFactoryProvider = this.factoryProvider;
        MediaSource.MediaSourceFactory mediaSourceFactory = mediaSourceFactoryProvider.createdFactories.get(inferContentType);
        if (mediaSourceFactory == null) {
            // On a cache miss the supplier's factory gets the currently set DRM provider and load
            // error policy before it is cached, so later items of the same type reuse it
            // unchanged.
            Supplier<MediaSource.MediaSourceFactory> factorySupplier = mediaSourceFactoryProvider.getFactorySupplier(inferContentType);
            if (factorySupplier != null) {
                mediaSourceFactory = factorySupplier.get();
                DrmSessionManagerProvider drmSessionManagerProvider = mediaSourceFactoryProvider.drmSessionManagerProvider;
                if (drmSessionManagerProvider != null) {
                    mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
                }
                LoadErrorHandlingPolicy loadErrorHandlingPolicy = mediaSourceFactoryProvider.loadErrorHandlingPolicy;
                if (loadErrorHandlingPolicy != null) {
                    mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                }
                mediaSourceFactoryProvider.createdFactories.put(inferContentType, mediaSourceFactory);
            } else {
                mediaSourceFactory = null;
            }
        }
        // Throws IllegalStateException with the content type when no supplier exists for it.
        Assertions.checkStateNotNull(mediaSourceFactory, "No suitable media source factory found for content type: " + inferContentType);
        LiveConfigurationBuilder buildUpon = mediaItem.liveConfiguration.buildUpon();
        LiveConfiguration liveConfiguration = mediaItem.liveConfiguration;
        // Each of these checks replaces an item value only while it equals the unset marker;
        // values the item set itself always win.
        if (liveConfiguration.targetOffsetUs == -9223372036854775807L) {
            buildUpon.targetOffsetUs = this.liveTargetOffsetUs;
        }
        if (liveConfiguration.minPlaybackSpeed == -3.4028235E38f) {
            buildUpon.minPlaybackSpeed = this.liveMinSpeed;
        }
        if (liveConfiguration.maxPlaybackSpeed == -3.4028235E38f) {
            buildUpon.maxPlaybackSpeed = this.liveMaxSpeed;
        }
        if (liveConfiguration.minOffsetUs == -9223372036854775807L) {
            buildUpon.minOffsetUs = this.liveMinOffsetUs;
        }
        if (liveConfiguration.maxOffsetUs == -9223372036854775807L) {
            buildUpon.maxOffsetUs = this.liveMaxOffsetUs;
        }
        LiveConfiguration build = buildUpon.build();
        // The item is rebuilt only if a default was applied, so unchanged items keep their
        // original instance.
        if (!build.equals(liveConfiguration)) {
            MediaItem.Builder buildUpon2 = mediaItem.buildUpon();
            buildUpon2.liveConfiguration = build.buildUpon();
            mediaItem = buildUpon2.build();
        }
        MediaSource createMediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        List list = mediaItem.localConfiguration.subtitleConfigurations;
        if (!list.isEmpty()) {
            // Slot 0 holds the main source and slot i+1 the i-th subtitle; two subtitles give an
            // array of 3 merged into one source.
            MediaSource[] mediaSources = new MediaSource[list.size() + 1];
            int index = 0;
            mediaSources[0] = createMediaSource;
            while (index < list.size()) {
                DataSource.Factory factory = this.dataSourceFactory;
                Objects.requireNonNull(factory);
                LoadErrorHandlingPolicy fallbackPolicy = new DefaultLoadErrorHandlingPolicy();
                LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadErrorPolicy;
                // Subtitles use the policy set on this factory, or a new default policy when none
                // was set.
                if (loadErrorHandlingPolicy == null) {
                    loadErrorHandlingPolicy = fallbackPolicy;
                }
                int nextIndex = index + 1;
                mediaSources[nextIndex] = new SubtitleMediaSource(null, (SubtitleConfiguration) list.get(index), factory, -9223372036854775807L, loadErrorHandlingPolicy, true, null, null);
                index = nextIndex;
            }
            createMediaSource = new MergingMediaSource(mediaSources);
        }
        ClippingProperties clippingProperties = mediaItem.clippingProperties;
        long startPositionUs = clippingProperties.startPositionUs;
        // Clipping is skipped only for the default properties: start 0, end Long.MIN_VALUE and not
        // relative to the default position.
        if (startPositionUs != 0 || clippingProperties.endPositionUs != Long.MIN_VALUE || clippingProperties.relativeToDefaultPosition) {
            ClippingProperties clippingProperties2 = mediaItem.clippingProperties;
            // Start and end are converted from milliseconds to microseconds; the key-frame flag is
            // inverted because the clipping source takes whether to allow unaligned starts.
            createMediaSource = new ClippingMediaSource(createMediaSource, Util.msToUs(startPositionUs), Util.msToUs(mediaItem.clippingProperties.endPositionUs), !clippingProperties2.startsAtKeyFrame, clippingProperties2.isDynamic, clippingProperties2.relativeToDefaultPosition);
        }
        Objects.requireNonNull(mediaItem.localConfiguration);
        Objects.requireNonNull(mediaItem.localConfiguration);
        return createMediaSource;
    }

    @Override
    public MediaSource.MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        // Null is rejected; callers must pass a policy instance.
        Assertions.checkNotNull(loadErrorHandlingPolicy, "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an instance in order to retain the old behavior.");
        this.loadErrorPolicy = loadErrorHandlingPolicy;
        MediaSourceFactoryProvider mediaSourceFactoryProvider = this.factoryProvider;
        // Stored in the provider for factories created later and applied to each already cached
        // one.
        mediaSourceFactoryProvider.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        for (MediaSource.MediaSourceFactory factory : mediaSourceFactoryProvider.createdFactories.values()) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        }
        return this;
    }

    @Override
    public MediaSource.MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        MediaSourceFactoryProvider mediaSourceFactoryProvider = this.factoryProvider;
        // Null is rejected; the provider reaches future factories and the loop below updates
        // cached ones.
        Assertions.checkNotNull(drmSessionManagerProvider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        mediaSourceFactoryProvider.drmSessionManagerProvider = drmSessionManagerProvider;
        for (MediaSource.MediaSourceFactory factory : mediaSourceFactoryProvider.createdFactories.values()) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
        return this;
    }
}
