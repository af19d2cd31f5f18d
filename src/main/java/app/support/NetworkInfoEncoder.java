/*
 * Writes a NetworkInfo to a Firebase encoders context as two fields, networkType and then
 * mobileSubtype.
 */
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    /**
     * One shared encoder; it holds no state beyond the constant descriptors.
     */
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_DESCRIPTOR = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_DESCRIPTOR = FieldDescriptor.of("mobileSubtype");

    @Override
    public void encode(Object model, Object sessionBuilder) throws IOException {
        NetworkInfo networkInfo = (NetworkInfo) model;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) sessionBuilder;
        // The cast to NetworkInfoImpl means any other NetworkInfo implementation fails with
        // ClassCastException before anything is written.
        NetworkInfoImpl networkInfoImpl = (NetworkInfoImpl) networkInfo;
        objectEncoderContext.add(NETWORK_TYPE_DESCRIPTOR, networkInfoImpl.networkType);
        objectEncoderContext.add(MOBILE_SUBTYPE_DESCRIPTOR, networkInfoImpl.mobileSubtype);
    }
}
