/*
 * Comparator over OpenAdsLoadedItem values that passes o2 before o1 to compareValues; for example,
 * an item with priority 5 sorts ahead of one with 2.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

// Orders loaded open ads by descending priority.
public final class OpenAdPriorityComparator2<T> implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return Numbers.compareValues(((OpenAdsLoadedItem) o2).getPriority(), ((OpenAdsLoadedItem) o1).getPriority());
    }
}
