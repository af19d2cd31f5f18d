package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

/**
 * Orders a screen's open-ad units by descending priority, the order they are asked in.
 */
public final class OpenAdsItemPriorityComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(((OpenAdsItemDetails) b).getPriority(), ((OpenAdsItemDetails) a).getPriority());
    }
}
