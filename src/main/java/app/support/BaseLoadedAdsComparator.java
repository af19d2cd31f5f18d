/*
 * Compares two BaseLoadedAdsDto objects by priority, passing b's priority before a's, so the
 * result is the reverse of Numbers.compareValues.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Numbers.compareValues(((BaseLoadedAdsDto) b).getPriority(), ((BaseLoadedAdsDto) a).getPriority());
    }
}
