// Stands in for transport-runtime's AutoProtoEncoderDoNotUseEncoder.LogEventDroppedEncoder
// (private there): writes a TimestampedItem as events-dropped count and reason.
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes an item's timeUs as eventsDroppedCount (protobuf tag 1) and its data as reason (tag 3).
 */
public final class TimestampedItemEncoder implements ObjectEncoder<TimestampedItem> {
    public static final TimestampedItemEncoder INSTANCE = new TimestampedItemEncoder();

    private static final FieldDescriptor EVENTS_DROPPED_COUNT = OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("eventsDroppedCount"));
    private static final FieldDescriptor REASON = OutlinedHelpers.withProtobufTag(3, FieldDescriptor.builder("reason"));

    @Override
    public void encode(TimestampedItem item, ObjectEncoderContext context) throws IOException {
        context.add(EVENTS_DROPPED_COUNT, item.timeUs);
        context.add(REASON, item.data);
    }
}
