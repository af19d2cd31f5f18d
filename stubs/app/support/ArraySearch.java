// Alias of ExoPlayer's com.google.android.exoplayer2.util.Util binary searches over sorted arrays.
package app.support;

import com.google.android.exoplayer2.util.Util;

public final class ArraySearch {
    private ArraySearch() {
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }
}
