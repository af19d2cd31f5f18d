/*
 * Firebase ObjectEncoder exposed as a single shared instance, alongside one field descriptor named
 * clientMetrics.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {

    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();
    public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

    @Override
    public void encode(Object value, Object context) throws IOException {
        // The arguments are cast to the config and encoder-context types first, so passing any
        // other types raises ClassCastException here.
        ProtoEncoderConfig protoEncoderConfig = (ProtoEncoderConfig) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
