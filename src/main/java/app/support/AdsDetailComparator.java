/*
 * Compares two AdsDetail objects by priority, passing b's priority before a's, so the result is
 * the reverse of Numbers.compareValues.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;

import java.util.Comparator;

public final class AdsDetailComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Numbers.compareValues(((AdsDetail) b).getPriority(), ((AdsDetail) a).getPriority());
    }
}
