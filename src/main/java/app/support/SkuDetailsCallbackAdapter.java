/*
 * Adapts a SKU details listener to a one-argument callback that receives a single SkuDetails or
 * null.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SkuDetailsCallbackAdapter implements SkuDetailsListener {
    public final Function1<SkuDetails, Unit> $callback;

    public SkuDetailsCallbackAdapter(Function1<? super SkuDetails, Unit> callback) {
        this.$callback = (Function1<SkuDetails, Unit>) callback;
    }

    @Override
    public void onSkuDetailsError(String error) {
        // Errors reach the callback as null, and the error text is dropped.
        this.$callback.invoke(null);
    }

    @Override
    public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
        // Only the first entry is passed on, and a null or empty list gives null.
        this.$callback.invoke(skuDetails != null ? CollectionsKt.firstOrNull(skuDetails) : null);
    }
}
