/*
 * Runnable wrapper that, when run, calls initialize on the BillingManager supplied at
 * construction.
 */
package app.support;

public class InitializeRunnable implements Runnable {
    public InitializeRunnable(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void run() {
        billingManager.initialize();
    }

    public final BillingManager billingManager;
}
