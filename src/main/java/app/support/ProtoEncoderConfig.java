/*
 * Holds one shared ProtobufEncoder, built once when the class loads, with
 * EncoderConfigurator.INSTANCE registering its encoders.
 */
package app.support;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class ProtoEncoderConfig {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(EncoderConfigurator.INSTANCE).build();
}
