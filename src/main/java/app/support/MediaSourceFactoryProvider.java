/*
 * Looks up a Supplier of MediaSourceFactory for each integer type and caches it. Types 0 to 3 load
 * an optional factory class by name, and type 4 uses a progressive supplier tied to this provider.
 * Each result, null included, is stored in factorySuppliers, and types with a non-null supplier
 * are added to supportedTypes.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.common.base.Supplier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceFactory;

public final class MediaSourceFactoryProvider {

    /**
     * Must be set before the first uncached lookup, because getFactorySupplier requires it to be
     * non-null.
     */
    public CameraXConfig.Builder factoryBuilder;
    public final ResourceStreamProvider dataSourceFactory;
    public final Map<Integer, Supplier<MediaSourceFactory>> factorySuppliers;

    @Nullable
    public DrmSessionManager drmSessionManager;

    @Nullable
    public LoadErrorHandler2 loadErrorHandler;
    public final Map<Integer, MediaSourceFactory> createdFactories;
    public final Set<Integer> supportedTypes;

    public MediaSourceFactoryProvider(ResourceStreamProvider resourceStreamProvider) {
        this.dataSourceFactory = resourceStreamProvider;
        this.factorySuppliers = new HashMap<>();
        this.supportedTypes = new HashSet<>();
        this.createdFactories = new HashMap<>();
    }

    @Nullable
    public final Supplier<MediaSourceFactory> getFactorySupplier(int i) {
        // A cached null is returned as well, so a type that failed once is not retried.
        if (this.factorySuppliers.containsKey(i)) {
            return this.factorySuppliers.get(i);
        }
        Supplier<MediaSourceFactory> supplier = null;
        CameraXConfig.Builder builder = this.factoryBuilder;
        // Throws NullPointerException when factoryBuilder is unset, before anything is cached for
        // this type.
        Objects.requireNonNull(builder);
        try {
            // Types outside 0 to 4 leave supplier null, which is then cached the same way as a
            // missing module.
            switch (i) {
                case 0:
                    Class dashFactoryClass = Class.forName("com.google.android.exoplayer2.source.dash.DashMediaSource$Factory").asSubclass(MediaSourceFactory.class);
                    // The lambda captures the class and the builder, so the factory is only built
                    // when the supplier's get is called.
                    supplier = () -> DefaultMediaSourceFactory.newFactory(dashFactoryClass, builder);
                    break;
                case 1:
                    Class ssFactoryClass = Class.forName("com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory").asSubclass(MediaSourceFactory.class);
                    supplier = () -> DefaultMediaSourceFactory.newFactory(ssFactoryClass, builder);
                    break;
                case 2:
                    Class hlsFactoryClass = Class.forName("com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory").asSubclass(MediaSourceFactory.class);
                    supplier = () -> DefaultMediaSourceFactory.newFactory(hlsFactoryClass, builder);
                    break;
                case 3:
                    Class rtspFactoryClass = Class.forName("com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory").asSubclass(MediaSourceFactory.class);
                    supplier = new ReflectiveFactorySupplier(rtspFactoryClass);
                    break;
                case 4:
                    supplier = new ProgressiveFactorySupplier(this, builder);
                    break;
            }
        } catch (ClassNotFoundException unused) {
            // The optional module is not on the classpath; the type stays unsupported.
        }
        // Stored even when null, so the containsKey check above answers later calls for this type.
        this.factorySuppliers.put(Integer.valueOf(i), supplier);
        if (supplier != null) {
            this.supportedTypes.add(Integer.valueOf(i));
        }
        return supplier;
    }
}
