/*
 * Builds and launches a Google Play billing flow for one SkuDetails. When an old product id is
 * given, it is set up as a subscription change that carries the old purchase's token. The runnable
 * checks its inputs the way the billing library's params builder does and throws
 * IllegalArgumentException when a check fails. If the launch reports that the item is already
 * owned, it passes the product id to BillingManager.
 */
package app.support;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

public class BillingFlowRunnable implements Runnable {
    public final BillingManager billingManager;
    public final SkuDetails skuDetails;
    public final String oldProductId;
    public final Activity activity;
    public final String productId;

    public BillingFlowRunnable(BillingManager billingManager, SkuDetails skuDetails, String oldProductId, Activity activity, String productId) {
        this.billingManager = billingManager;
        this.skuDetails = skuDetails;
        this.oldProductId = oldProductId;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void run() {
        boolean hasToken;
        PurchaseInfo purchaseInfo;
        SubscriptionUpdateBuilder updateBuilder = new SubscriptionUpdateBuilder();
        // With no old product, the flow uses this default update settings object.
        updateBuilder.isDefault = true;
        SkuDetails details = this.skuDetails;
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(details);
        // An empty old id skips the upgrade path, and so does an old id that BillingManager has no
        // subscription record for. In both cases the default update settings are used.
        if (!TextUtils.isEmpty(this.oldProductId) && (purchaseInfo = this.billingManager.getSubscriptionPurchaseInfo(this.oldProductId)) != null) {
            String token = purchaseInfo.purchaseData.purchaseToken;
            boolean tokenPresent = !TextUtils.isEmpty(token);
            // No external transaction id is supplied and TextUtils.isEmpty(null) is true. So
            // hasToken simply tells whether the old purchase token is non-empty, and isEmpty is
            // true.
            if (TextUtils.isEmpty(null)) {
                hasToken = tokenPresent;
            } else {
                hasToken = true;
            }
            boolean isEmpty = TextUtils.isEmpty(null);
            if (!hasToken || isEmpty) {
                if (!hasToken && isEmpty) {
                    // An old subscription record with an empty token therefore stops the flow
                    // here.
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                } else if (isEmpty) {
                    // A non-empty old token replaces the default settings with ones that carry
                    // that token and proration mode 0.
                    SubscriptionUpdateBuilder oldPurchaseBuilder = new SubscriptionUpdateBuilder();
                    oldPurchaseBuilder.oldPurchaseToken = token;
                    oldPurchaseBuilder.prorationMode = 0;
                    updateBuilder = oldPurchaseBuilder;
                }
            } else {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
        }
        // The list always holds the single SkuDetails added above, so these emptiness checks pass
        // unless that element is null.
        boolean hasDetails = !arrayList.isEmpty();
        if (!hasDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        } else if (!hasDetails) {
            throw null;
        } else if (!arrayList.contains(null)) {
            // The cross-SKU checks only run for more than one SKU. With the single SKU added
            // above, they are skipped.
            if (arrayList.size() > 1) {
                SkuDetails first = arrayList.get(0);
                String type = first.getType();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    SkuDetails current = arrayList.get(i);
                    // A play_pass_subs type on either side exempts the pair. For example, subs
                    // beside inapp throws, while subs beside play_pass_subs is allowed.
                    if (!type.equals("play_pass_subs") && !current.getType().equals("play_pass_subs") && !type.equals(current.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                    i++;
                }
                String packageName = first.zzc();
                int size2 = arrayList.size();
                int i2 = 0;
                while (i2 < size2) {
                    SkuDetails current = arrayList.get(i2);
                    if (!type.equals("play_pass_subs") && !current.getType().equals("play_pass_subs") && !packageName.equals(current.zzc())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                    i2++;
                }
            }
            BillingFlowConfig flowConfig = new BillingFlowConfig();
            // The flag is true only when the first SKU's zzc() value is non-empty.
            flowConfig.hasPackageName = (!hasDetails || arrayList.get(0).zzc().isEmpty()) ? false : true;
            flowConfig.accountId = null;
            flowConfig.profileId = null;
            flowConfig.subscriptionUpdate = updateBuilder.build();
            // The config gets its own copy of the list, so later changes to arrayList do not reach
            // it.
            flowConfig.skuDetailsList = new ArrayList(arrayList);
            flowConfig.alternateFlow = false;
            flowConfig.productDetails = zzu.zzl();
            // Response code 7 is the Play Billing ITEM_ALREADY_OWNED code. Only that result is
            // passed on to BillingManager, and any other response code is ignored here.
            if (this.billingManager.billingService.launchBillingFlow(this.activity, flowConfig).responseCode == 7) {
                this.billingManager.handleItemAlreadyOwned(this.productId);
            }
        } else {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
    }
}
