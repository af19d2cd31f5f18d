/*
 * Abstract transport context whose concrete form is EncodedKeyValue, holding a backend key,
 * metadata and optional extra bytes. newBuilder starts a builder at DEFAULT priority. withPriority
 * builds a new context with the same key and bytes but the given priority. toString renders the
 * key, the metadata and the bytes as Base64.
 */
package app.support;

import android.util.Base64;

import androidx.annotation.RestrictTo;

public abstract class TransportContext {
    public static Builder newBuilder() {
        TransportContextBuilder contextBuilder = new TransportContextBuilder();
        contextBuilder.setPriority(TaskPriority.DEFAULT);
        return contextBuilder;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public TransportContext withPriority(TaskPriority priority) {
        Builder newBuilder = newBuilder();
        // Casts to EncodedKeyValue, so any other subclass throws ClassCastException.
        newBuilder.setBackend(((EncodedKeyValue) this).key);
        newBuilder.setPriority(priority);
        EncodedKeyValue encodedKeyValue = (EncodedKeyValue) this;
        byte[] bArr = encodedKeyValue.bytes;
        Builder builder = newBuilder;
        ((TransportContextBuilder) builder).bytes = bArr;
        return newBuilder.build();
    }


    @Override
    public final String toString() {
        String concat;
        Object[] objArr = new Object[3];
        EncodedKeyValue encodedKeyValue = (EncodedKeyValue) this;
        objArr[0] = encodedKeyValue.key;
        objArr[1] = encodedKeyValue.metadata;
        EncodedKeyValue encodedKeyValue2 = (EncodedKeyValue) this;
        byte[] bArr = encodedKeyValue2.bytes;
        // Null bytes print as an empty third field.
        if (bArr == null) {
            concat = "";
        } else {
            // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
            concat = Base64.encodeToString(bArr, 2);
        }
        objArr[2] = concat;
        return String.format("TransportContext(%s, %s, %s)", objArr);
    }


    public abstract static class Builder {
        public abstract TransportContext build();

        public abstract Builder setBackend(String str);

        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
        public abstract Builder setPriority(TaskPriority priority);
    }
}
