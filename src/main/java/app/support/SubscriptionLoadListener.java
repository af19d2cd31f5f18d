/*
 * PurchaseCallback that starts an async load of "subs" purchases into the manager's
 * cachedSubscriptions on either outcome of an earlier load. It forwards the success or error
 * listener that matches that earlier outcome.
 */
package app.support;

public class SubscriptionLoadListener implements PurchaseCallback {

  //declarations
  public final BillingManager billingManager;
  public final PurchaseCallback successListener, errorListener;

  public SubscriptionLoadListener(BillingManager billingManager, PurchaseCallback successEventHandler, PurchaseCallback errorEventHandler) {
    this.billingManager = billingManager;
    this.successListener = successEventHandler;
    this.errorListener = errorEventHandler;
  }

  @Override
  public void onPurchasesError() {
    // The error path still reloads, but passes errorListener along.
    billingManager.loadPurchasesByTypeAsync("subs", billingManager.cachedSubscriptions, errorListener);
  }

  @Override
  public void onPurchasesSuccess() {
    billingManager.loadPurchasesByTypeAsync("subs", billingManager.cachedSubscriptions, successListener);
  }
}
