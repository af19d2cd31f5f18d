/*
 * Purchase callback that, on either outcome, calls the billing manager with the wrapped listener
 * instead of calling that listener directly.
 */
package app.support;

public class PurchaseListenerWrapper implements PurchaseCallback {
    public final BillingManager billingManager;
    public final PurchaseCallback listener;

    public PurchaseListenerWrapper(BillingManager billingManager, PurchaseCallback listener) {
        this.billingManager = billingManager;
        this.listener = listener;
    }

    @Override
    public void onPurchasesError() {
        billingManager.reportPurchasesError(listener);
    }

    @Override
    public void onPurchasesSuccess() {
        billingManager.reportPurchasesError(listener);
    }
}
