package app.support;

import com.google.common.collect.SortedMultisetBridge;

import java.util.Set;

public abstract class SortedMultisetHelper
{
    /**
     * Returns the distinct elements of the multiset, without their counts.
     */
    public static Set elementSetOf(final SortedMultisetBridge sortedMultisetBridge) {
        return sortedMultisetBridge.elementSet();
    }
}
