/*
 * Firebase object encoder that writes an ItemGroup as two protobuf fields: title under tag 1 as
 * logSource, and entries under tag 2 as logEventDropped. The shared INSTANCE holds no state.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR = OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("logSource"));
    public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR = OutlinedHelpers.withProtobufTag(2, FieldDescriptor.builder("logEventDropped"));

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The casts are unchecked, so a value that is not an ItemGroup throws ClassCastException.
        ItemGroup logEventDropped = (ItemGroup) value;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        encoder.add(LOG_SOURCE_DESCRIPTOR, logEventDropped.title);
        encoder.add(LOG_EVENT_DROPPED_DESCRIPTOR, logEventDropped.entries);
    }
}
