/*
 * Registers an encoder for each of seven payload classes on an EncoderConfig. Callers use the
 * shared INSTANCE, and configure pairs each class with its encoder's shared instance.
 */
package app.support;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderConfigurator implements Configurator
{
    /**
     * Stateless singleton, so a single instance can serve every configuration call.
     */
    public static final Configurator INSTANCE;

    static {
        INSTANCE = new EncoderConfigurator();
    }

    @Override
    public void configure(EncoderConfig<?> config) {
        config.registerEncoder(ProtoEncoderConfig.class, ClientMetricsEncoder.instance);
        config.registerEncoder(ConfigBundle.class, ConfigBundleEncoder.INSTANCE);
        config.registerEncoder(TimeRange2.class, TimeRangeEncoder.INSTANCE);
        config.registerEncoder(ItemGroup.class, LogEventEncoder.INSTANCE);
        config.registerEncoder(TimestampedItem.class, TimestampedItemEncoder.INSTANCE);
        config.registerEncoder(ConfigHolder.class, StorageMetricsEncoder.INSTANCE);
        config.registerEncoder(TimeRange.class, CacheSizeEncoder.INSTANCE);
    }
}
