/*
 * Firebase ObjectEncoder that writes a batched log request as a single field named logRequest,
 * which holds its list of log requests.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor logRequestField = FieldDescriptor.of("logRequest");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The value must be a BatchedLogRequest and the context an ObjectEncoderContext; other
        // types throw ClassCastException.
        EncodableBase encodableBase = (EncodableBase) obj;
        FieldDescriptor field = logRequestField;
        ((ObjectEncoderContext) obj2).add(field, ((BatchedLogRequest) encodableBase).logRequests);
    }
}
