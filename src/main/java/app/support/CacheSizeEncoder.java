/*
 * Firebase object encoder that writes a TimeRange as two numeric fields with protobuf tags 1 and
 * 2, using the singleton instance and the descriptors declared here.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final FieldDescriptor currentCacheSizeDescriptor = OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("currentCacheSizeBytes"));
    public static final FieldDescriptor maxCacheSizeDescriptor = OutlinedHelpers.withProtobufTag(2, FieldDescriptor.builder("maxCacheSizeBytes"));
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a value that is not a TimeRange, or a
        // different context type, throws ClassCastException.
        TimeRange timeRange = (TimeRange) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // startUs goes under the field named currentCacheSizeBytes and endUs under
        // maxCacheSizeBytes, in that order.
        objectEncoderContext.add(currentCacheSizeDescriptor, timeRange.startUs);
        objectEncoderContext.add(maxCacheSizeDescriptor, timeRange.endUs);
    }
}
