/*
 * Static helpers that each pass one value to the matching put method of a Guava Hasher. They
 * return that call's result typed as the wider PrimitiveSink. None of them adds or changes data,
 * so hashing through these helpers gives the same hash as calling the Hasher directly with the
 * same values in the same order.
 */
package app.support;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Static forms of {@link Hasher}'s put methods that hand back the result as a {@link PrimitiveSink}. */
public abstract class HasherExtensions {

    /**
     * Guava feeds a boolean as a single byte, 1 for true and 0 for false.
     */
    public static PrimitiveSink putBoolean(Hasher $this$putBoolean, boolean value) {
        return $this$putBoolean.putBoolean(value);
    }

    public static PrimitiveSink putByte(Hasher $this$putByte, byte value) {
        return $this$putByte.putByte(value);
    }

    public static PrimitiveSink putShort(Hasher $this$putShort, short value) {
        return $this$putShort.putShort(value);
    }

    public static PrimitiveSink putInt(Hasher $this$putInt, int value) {
        return $this$putInt.putInt(value);
    }

    public static PrimitiveSink putLong(Hasher $this$putLong, long value) {
        return $this$putLong.putLong(value);
    }

    public static PrimitiveSink putFloat(Hasher $this$putFloat, float value) {
        return $this$putFloat.putFloat(value);
    }

    public static PrimitiveSink putDouble(Hasher $this$putDouble, double value) {
        return $this$putDouble.putDouble(value);
    }

    public static PrimitiveSink putChar(Hasher $this$putChar, char value) {
        return $this$putChar.putChar(value);
    }

    /**
     * Guava hashes the buffer's remaining bytes, from position to limit, and leaves the position
     * at the limit afterward.
     */
    public static PrimitiveSink putByteBuffer(Hasher $this$putByteBuffer, ByteBuffer byteBuffer) {
        return $this$putByteBuffer.putBytes(byteBuffer);
    }

    /**
     * Hashes len bytes starting at index off; Guava rejects a range that runs outside the array.
     */
    public static PrimitiveSink putByteArrayRange(Hasher $this$putByteArrayRange, byte[] byteArray, int off, int len) {
        return $this$putByteArrayRange.putBytes(byteArray, off, len);
    }

    public static PrimitiveSink putByteArray(Hasher $this$putByteArray, byte[] bytes) {
        return $this$putByteArray.putBytes(bytes);
    }

    /**
     * The text is encoded with the charset before hashing, so the same text in two charsets can
     * give different hashes.
     */
    public static PrimitiveSink putString(Hasher $this$putString, CharSequence value, Charset charset) {
        return $this$putString.putString(value, charset);
    }

    /**
     * Each char goes in as its UTF-16 code unit with no charset, so the result doesn't depend on
     * any encoding choice.
     */
    public static PrimitiveSink putUnencodedChars(Hasher $this$putUnencodedChars, CharSequence charSequence) {
        return $this$putUnencodedChars.putUnencodedChars(charSequence);
    }
}
