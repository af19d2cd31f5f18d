/*
 * Callback for SKU detail queries: a possibly null list on success, or an error string.
 */
package app.support;

import androidx.annotation.Nullable;

import com.meltato.sdk.common.sdk_ads.billing.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {

    void onSkuDetailsResponse(@Nullable List<SkuDetails> result);

    void onSkuDetailsError(String error);

}
