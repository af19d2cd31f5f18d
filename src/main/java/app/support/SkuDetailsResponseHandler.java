/*
 * Handles one product-details response from the billing client. On success it converts each
 * returned item into the app-side SkuDetails type and reports the collected list; on any other
 * code it reports a billing error and a formatted failure message. Both paths go through the
 * billing manager to the captured listener, which gets one report per response.
 */
package app.support;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetailsResponseHandler implements SkuDetailsResponseListener{
    /**
     * Shared output list: converted items are appended and it is never cleared here, so earlier
     * contents stay.
     */
    public final ArrayList productDetails ;
    public final ArrayList productIdList ;
    public final BillingManager billingManager;
    public final SkuDetailsListener listener ;

   public SkuDetailsResponseHandler( BillingManager billingManager,
                          ArrayList productDetails,
                          SkuDetailsListener listener,
                          ArrayList productIdList){
       this.billingManager = billingManager;
       this.productDetails = productDetails;
       this.listener = listener;
       this.productIdList = productIdList;

   }
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                     @Nullable List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.responseCode;

        // Code 0 is treated as success; a null or empty list still reports success, with
        // productDetails left unchanged.
        if (responseCode == 0) {
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                for (SkuDetails details : skuDetailsList) {
                    try {
                        JSONObject skuJson = new JSONObject(details.getOriginalJson());
                        productDetails.add(new com.meltato.sdk.common.sdk_ads.billing.SkuDetails(skuJson));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            billingManager.reportSkuDetailsResponseCaller(productDetails, listener) ;
        } else {
            billingManager.reportBillingError(responseCode, null);
            // E.g. three requested ids and code 6 give "Failed to retrieve info for 3 products,
            // 6"; Locale.US keeps the digits in ASCII form.
            String failMsg = String.format(Locale.US,
                    "Failed to retrieve info for %d products, %d",
                    productIdList.size(), responseCode);
            Log.e("iabv3", failMsg);
            billingManager.reportSkuDetailsErrorCaller(failMsg, listener);
        }

    }
}
