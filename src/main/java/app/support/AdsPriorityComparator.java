/*
 * Compares AdsDetail entries by priority with the operands reversed, so sorting with it gives the
 * opposite of compareValues' order.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;

import java.util.Comparator;

public final class AdsPriorityComparator<T>
    implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        obj = (AdsDetail)obj;
        obj1 = (AdsDetail)obj1;
        // obj1 comes first and obj second, so the result is the negation in sense of comparing obj
        // to obj1.
        return ViewUtils.compareValues(((AdsDetail) (obj1)).getPriority(), ((AdsDetail) (obj)).getPriority());
    }

}
