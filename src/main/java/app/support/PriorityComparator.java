/*
 * Compares two OpenAdsLoadedItem values by passing the second item's priority first to
 * compareInts, the reverse of the argument order. This reverses whatever order compareInts gives
 * on its own.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ViewUtils.compareInts(((OpenAdsLoadedItem) second).getPriority(),
                ((OpenAdsLoadedItem) first).getPriority());
    }
}
