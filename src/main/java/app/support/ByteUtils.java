/*
 * Static byte helpers: comparing a range of one array with a range of another, checking offset and
 * count against a size, and reversing the byte order of an int, plus a shared UTF-8 charset.
 */
package app.support;

import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset utf8 = Charset.forName("UTF-8");

    /**
     * Compares bytesOffsetInt bytes pairwise, segmentBytes from segmentPos against bytesOffset
     * from bytesLimit; a count of zero returns true.
     */
    public static boolean rangeEquals(byte[] segmentBytes, int segmentPos,
            byte[] bytesOffset, int bytesLimit, int bytesOffsetInt) {
        for (int i = 0; i < bytesOffsetInt; i++) {
            if (segmentBytes[i + segmentPos] != bytesOffset[i + bytesLimit]) return false;
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount gives a negative result when either is negative; for
        // example, size 10, offset 8 and byteCount 3 throws because only 2 bytes remain.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    /** Reverses the order of the four bytes in {@code i}. */
    public static int reverseBytes(int i) {
        return ((i & 0xff000000) >>> 24)
                | ((i & 0x00ff0000) >>> 8)
                | ((i & 0x0000ff00) << 8)
                | ((i & 0x000000ff) << 24);
    }
}
