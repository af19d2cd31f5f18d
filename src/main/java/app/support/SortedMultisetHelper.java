/*
 * Static helper that returns a sorted multiset's element set, which has each distinct element
 * once.
 */
package app.support;

import com.google.common.collect.SortedMultiset;

import java.util.Set;

public abstract class SortedMultisetHelper
{
    public static Set elementSetOf(final SortedMultiset sortedMultisetBridge) {
        return sortedMultisetBridge.elementSet();
    }
}
