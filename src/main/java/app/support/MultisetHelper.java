/*
 * Returns a SortedMultiset's elementSet() view of its distinct elements, typed either as a Set or
 * as a SortedSet.
 */
package app.support;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public abstract class MultisetHelper {
    public static Set elementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static SortedSet sortedElementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
