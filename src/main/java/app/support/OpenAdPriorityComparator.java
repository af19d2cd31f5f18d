/*
 * Compares two OpenAdsLoadedItem objects by priority, passing b's priority before a's, the reverse
 * of the usual order; any other element type throws ClassCastException.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Numbers.compareValues(((OpenAdsLoadedItem) b).getPriority(), ((OpenAdsLoadedItem) a).getPriority());
    }
}
