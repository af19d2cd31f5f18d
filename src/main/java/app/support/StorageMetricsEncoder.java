/*
 * Encodes a ConfigHolder as one field, storageMetrics, whose value is the holder's config.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    /**
     * Built from FieldDescriptor.builder with the number 1 passed through
     * OutlinedHelpers.withProtobufTag.
     */
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR = OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("storageMetrics"));

    @Override
    public void encode(Object model, Object sessionBuilder) throws IOException {
        ConfigHolder configHolder = (ConfigHolder) model;
        ((ObjectEncoderContext) sessionBuilder).add(STORAGE_METRICS_DESCRIPTOR, configHolder.config);
    }
}
