package app.support;

import android.os.AsyncTask;

/**
 * Runs once the billing service is connected: on the first connection ever, owned purchases are
 * loaded from Google Play (the purchase history is restored); then the manager reports itself
 * initialized.
 */
public class PurchaseHistoryTask extends AsyncTask<Void, Void, Boolean> {
    public final BillingManager billingManager;

    public PurchaseHistoryTask(BillingManager billingManager, Object unused) {
        this.billingManager = billingManager;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (!billingManager.isPurchaseHistoryRestored()) {
            billingManager.loadOwnedPurchasesFromGoogleAsync(null);
            return true;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean restored) {
        billingManager.isHistoryTaskExecuted = true;
        if (restored) {
            billingManager.setPurchaseHistoryRestored();
            billingManager.eventHandler.onPurchaseHistoryRestored();
        }
        billingManager.eventHandler.onBillingInitialized();
    }
}
