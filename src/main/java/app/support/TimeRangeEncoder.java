/*
 * Firebase encoder that writes a TimeRange2 as two fields, startMs with protobuf tag 1 and endMs
 * with tag 2, through one shared stateless instance.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class TimeRangeEncoder implements ObjectEncoder {
  public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

  /**
   * The tag numbers set each field's identity in the encoded output, so changing them changes that
   * output.
   */
  public static final FieldDescriptor startMsField =
      OutlinedHelpers.withProtobufTag(1, FieldDescriptor.builder("startMs"));

  public static final FieldDescriptor endMsField =
      OutlinedHelpers.withProtobufTag(2, FieldDescriptor.builder("endMs"));

  @Override
  public void encode(Object obj, Object ctx) throws IOException {
    // An object or context of any other type throws ClassCastException.
    TimeRange2 timeRange = (TimeRange2) obj;
    ObjectEncoderContext ctx2 = (ObjectEncoderContext) ctx;

    ctx2.add(startMsField, timeRange.startTime);
    ctx2.add(endMsField, timeRange.endTime);
  }
}
