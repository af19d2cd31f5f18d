// Alias of the Kotlin standard library classes kotlin.collections.CollectionsKt / ArraysKt / MapsKt.
package app.support;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> T elementOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T firstOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static <T> T getFirst(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.first under this name: the callers hand the first permission of a list on. */
    public static <T> T toList(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> copyWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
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
