/*
 * Sends both outcomes of a purchase, success and error, to the billing manager's owned-purchase
 * handling for the product id given when the listener was built.
 */
package app.support;

public class ProductPurchaseListener implements PurchaseCallback {
    public final BillingManager billingManager;
    public final String productId;

    public ProductPurchaseListener(BillingManager billingManager, String productId) {
        this.billingManager = billingManager;
        this.productId = productId;
    }

    @Override
    public void onPurchasesSuccess() {
        billingManager.handleOwnedPurchaseTransaction(productId);
    }

    @Override
    public void onPurchasesError() {
        billingManager.handleOwnedPurchaseTransaction(productId);
    }
}
