/*
 * Static helpers that pass get, removeAll and replaceValues through to a Guava SortedSetMultimap.
 * Each comes in a Collection-typed and a Set-typed form. Both forms return the same object the
 * multimap returns; only the declared type differs.
 */
package app.support;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedSetMultimapUtil {
    public static Collection getAsCollection(SortedSetMultimap sortedSetMultimap, Object obj) {
        // Guava's get returns a live view, so changes made through it write back to the multimap.
        return sortedSetMultimap.get(obj);
    }

    public static Set getAsSet(SortedSetMultimap sortedSetMultimap, Object obj) {
        return sortedSetMultimap.get(obj);
    }

    public static Collection removeAllAsCollection(SortedSetMultimap sortedSetMultimap, Object obj) {
        // removeAll returns the values it removed; for an absent key that result is empty, not
        // null.
        return sortedSetMultimap.removeAll(obj);
    }

    public static Set removeAllAsSet(SortedSetMultimap sortedSetMultimap, Object obj) {
        return sortedSetMultimap.removeAll(obj);
    }

    public static Collection replaceValuesAsCollection(SortedSetMultimap sortedSetMultimap, Object obj, Iterable iterable) {
        return sortedSetMultimap.replaceValues(obj, iterable);
    }

    public static Set replaceValuesAsSet(SortedSetMultimap sortedSetMultimap, Object obj, Iterable iterable) {
        return sortedSetMultimap.replaceValues(obj, iterable);
    }
}
