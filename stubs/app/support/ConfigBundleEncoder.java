// Stands in for transport-runtime's AutoProtoEncoderDoNotUseEncoder.ClientMetricsEncoder (private
// there): writes a ConfigBundle (window, log source metrics, global metrics, app namespace).
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a ConfigBundle's config, items, meta and key as the fields window, logSourceMetrics,
 * globalMetrics and appNamespace, tagged 1 to 4.
 */
public final class ConfigBundleEncoder implements ObjectEncoder<ConfigBundle> {
    public static final ConfigBundleEncoder INSTANCE = new ConfigBundleEncoder();

    private static final FieldDescriptor WINDOW = OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("window"));
    private static final FieldDescriptor LOG_SOURCE_METRICS = OutlinedHelpers.withProtobufTag(2, FieldDescriptor.builder("logSourceMetrics"));
    private static final FieldDescriptor GLOBAL_METRICS = OutlinedHelpers.withProtobufTag(3, FieldDescriptor.builder("globalMetrics"));
    private static final FieldDescriptor APP_NAMESPACE = OutlinedHelpers.withProtobufTag(4, FieldDescriptor.builder("appNamespace"));

    @Override
    public void encode(ConfigBundle bundle, ObjectEncoderContext context) throws IOException {
        context.add(WINDOW, bundle.config);
        context.add(LOG_SOURCE_METRICS, bundle.items);
        context.add(GLOBAL_METRICS, bundle.meta);
        context.add(APP_NAMESPACE, bundle.key);
    }
}
