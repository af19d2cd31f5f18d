/*
 * Compares open-ad items by priority through Numbers.compare, passing the second argument's
 * priority first, so the order is the reverse of comparing them as given.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class PriorityComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        OpenAdsLoadedItem a = (OpenAdsLoadedItem) obj2;
        OpenAdsLoadedItem b = (OpenAdsLoadedItem) obj;

        int priorityA = a.getPriority();
        int priorityB = b.getPriority();

        return Numbers.compare(priorityA, priorityB);
    }
}
