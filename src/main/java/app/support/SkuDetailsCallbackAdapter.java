package app.support;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

import java.util.List;

public final class SkuDetailsCallbackAdapter implements SkuDetailsListener {
    public final ResultCallback4<SkuDetails, VoidResult> $callback;

    public SkuDetailsCallbackAdapter(ResultCallback4<? super SkuDetails, VoidResult> callback) {
        this.$callback = (ResultCallback4<SkuDetails, VoidResult>) callback;
    }

    @Override
    public void onSkuDetailsError(String error) {
        this.$callback.invoke(null);
    }

    @Override
    public void onSkuDetailsResponse(List<SkuDetails> skuDetails) {
        // Only the first entry is passed on; a null or empty list, like an error, gives the
        // callback null.
        this.$callback.invoke(skuDetails != null ? ArrayUtils.firstOrNull(skuDetails) : null);
    }
}
