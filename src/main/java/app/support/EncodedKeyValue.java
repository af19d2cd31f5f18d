/*
 * A value type holding a string key, a byte array and a TaskPriority, compared by content. Both
 * equals and hashCode use all three fields, and the array is compared element by element rather
 * than by reference.
 */
package app.support;

import java.util.Arrays;

public final class EncodedKeyValue extends TransportContext {
    public final String key;
    public final byte[] bytes;
    public final TaskPriority metadata;

    /**
     * The fourth argument is accepted but not stored.
     */
    public EncodedKeyValue(String key, byte[] bytes, TaskPriority metadata, AdsBaseNoop2 unused) {
        this.key = key;
        this.bytes = bytes;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (!(o2 instanceof EncodedKeyValue)) {
            return false;
        }
        TransportContext other = (TransportContext) o2;
        if (!this.key.equals(((EncodedKeyValue) o2).key)) {
            return false;
        }
        // Both branches of the conditional read the same field, so this always compares this array
        // with the other object's array.
        boolean equals = Arrays.equals(this.bytes, other instanceof EncodedKeyValue ? ((EncodedKeyValue) o2).bytes : ((EncodedKeyValue) o2).bytes);
        return (equals ? 1 : 0) != 0 && this.metadata.equals(((EncodedKeyValue) o2).metadata);
    }


    @Override
    public int hashCode() {
        // Each field's hash is mixed in with XOR and multiplication by 1000003, so objects equal
        // under equals get equal hashes.
        return ((((this.key.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.bytes)) * 1000003) ^ this.metadata.hashCode();
    }
}
