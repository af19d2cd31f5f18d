/*
 * Firebase encoder that writes a boxed Boolean into the encoder context as a primitive boolean. It
 * is shared through one static instance.
 */
package app.support;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanValueEncoder implements ValueEncoder {
    public static final BooleanValueEncoder instance = new BooleanValueEncoder();

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) encoderContext;
        // Unboxing throws NullPointerException for a null value, and a value of another type fails
        // the cast.
        valueEncoderContext.add(((Boolean) value).booleanValue());
    }
}
