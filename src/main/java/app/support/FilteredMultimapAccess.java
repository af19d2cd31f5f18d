/*
 * Static access to the Multimap that unfiltered_2 returns for a FilteredSetMultimap.
 */
package app.support;

import com.google.common.collect.FilteredSetMultimap;
import com.google.common.collect.Multimap;

public abstract class FilteredMultimapAccess {
    public static Multimap unfilteredOf(FilteredSetMultimap filteredSetMultimap) {
        return filteredSetMultimap.unfiltered_2();
    }
}
