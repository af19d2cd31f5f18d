/*
 * Kotlin callback that restores purchase flags from a list of server billing records. For each
 * record whose end date is still in the future, it compares the record's order id with the order
 * ids known to BillingManager. It checks three product id lists in order: remove-ads
 * subscriptions, one-time purchases, then other subscriptions. The first match writes one
 * preference flag to PrefsManager and ends the whole call. Records that fail to parse, or that are
 * not yet expired but do not match, have no effect.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.billing.PurchaseData;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PurchaseRestoreCallback extends LambdaBase implements Function1 {
    /**
     * These ids are looked up as subscriptions, and a match with any of them sets
     * KEY_APP_REMOVE_ADS.
     */
    public final List<String> purchaseRemoveAdsIds;

    /**
     * These ids are looked up with getPurchaseInfo instead of the subscription lookup, and a match
     * sets KEY_APP_PURCHASE.
     */
    public final List<String> purchaseIdList;

    public final List<String> subIdList;

    public final BillingHelper billingHelper;

    @Override
    public Object invoke(Object obj) {
        // This bridge from the generic Function1 casts the argument to a list of UserBillingDetail
        // and always returns Unit.
        invoke((List<UserBillingDetail>) ((List) obj));
        return Unit.INSTANCE;
    }

    public PurchaseRestoreCallback(List<String> list, List<String> list2, List<String> list3, BillingHelper billingHelper) {
        super(1);
        this.purchaseRemoveAdsIds = list;
        this.purchaseIdList = list2;
        this.subIdList = list3;
        this.billingHelper = billingHelper;
    }

    public final void invoke(List<UserBillingDetail> purchases) {
        Intrinsics.checkNotNullParameter(purchases, "it");
        List<String> list = this.purchaseRemoveAdsIds;
        List<String> list2 = this.purchaseIdList;
        List<String> list3 = this.subIdList;
        BillingHelper billingHelper = this.billingHelper;
        for (UserBillingDetail detail : purchases) {
            try {
                // End dates are parsed as day/month/year with Locale.US. A null or badly formatted
                // date throws, and the catch below skips the record.
                Date endDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(detail.getEndDate());
                // An end date earlier than the current moment skips the record, so only purchases
                // that have not expired are restored.
                if (endDate != null && endDate.after(new Date())) {
                    // The first product whose order id matches this billing record decides what is restored
                    for (String productId : list) {
                        // The id stays null when there is no billing process, no purchase record
                        // or no purchase data. A null on both sides counts as a match in areEqual.
                        String orderId = null;
                        BillingManager billingProcess = billingHelper.mBillingProcess;
                        if (billingProcess != null) {
                            PurchaseInfo purchaseInfo = billingProcess.getSubscriptionPurchaseInfo(productId);
                            if (purchaseInfo != null) {
                                PurchaseData purchaseData = purchaseInfo.purchaseData;
                                if (purchaseData != null) {
                                    orderId = purchaseData.orderId;
                                }
                            }
                        }
                        if (Intrinsics.areEqual(orderId, detail.getOrderId())) {
                            PrefsManager.getInstance().putBoolean("KEY_APP_REMOVE_ADS", true);
                            // This return leaves the whole callback, not just the loop, so the
                            // remaining records are not checked.
                            return;
                        }
                    }
                    // This pass runs only when no remove-ads id matched this record.
                    for (String productId : list2) {
                        String orderId = null;
                        BillingManager billingProcess = billingHelper.mBillingProcess;
                        if (billingProcess != null) {
                            PurchaseInfo purchaseInfo = billingProcess.getPurchaseInfo(productId);
                            if (purchaseInfo != null) {
                                PurchaseData purchaseData = purchaseInfo.purchaseData;
                                if (purchaseData != null) {
                                    orderId = purchaseData.orderId;
                                }
                            }
                        }
                        if (Intrinsics.areEqual(orderId, detail.getOrderId())) {
                            PrefsManager.getInstance().putBoolean("KEY_APP_PURCHASE", true);
                            return;
                        }
                    }
                    // This last pass runs only when neither earlier list matched, and it sets the
                    // same flag as the one-time purchase pass.
                    for (String productId : list3) {
                        String orderId = null;
                        BillingManager billingProcess = billingHelper.mBillingProcess;
                        if (billingProcess != null) {
                            PurchaseInfo purchaseInfo = billingProcess.getSubscriptionPurchaseInfo(productId);
                            if (purchaseInfo != null) {
                                PurchaseData purchaseData = purchaseInfo.purchaseData;
                                if (purchaseData != null) {
                                    orderId = purchaseData.orderId;
                                }
                            }
                        }
                        if (Intrinsics.areEqual(orderId, detail.getOrderId())) {
                            PrefsManager.getInstance().putBoolean("KEY_APP_PURCHASE", true);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
