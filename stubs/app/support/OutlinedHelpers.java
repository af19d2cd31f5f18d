// Stands in for the R8-outlined firebase-encoders-proto helper that builds a FieldDescriptor
// carrying an @Protobuf tag (FieldDescriptor.builder(name).withProperty(AtProtobuf...tag(n)).build()).
package app.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    public static FieldDescriptor withProtobufTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
