// Alias of the Kotlin standard library class kotlin.collections.MapsKt: toHashMap is hashMapOf over
// this project's Pair2 (kotlin.Pair under another name), each turned into a kotlin.Pair first.
package app.support;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> toHashMap(Pair<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>(pairs[i].getFirst(), pairs[i].getSecond());
        }
        return MapsKt.hashMapOf(real);
    }
}
