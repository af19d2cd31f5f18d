/*
 * Handles billing connection events for a BillingManager. On a disconnect, it reconnects if the
 * manager reports no connection. A successful setup resets the reconnect delay and runs the
 * purchase-history task if it has not yet run; any other response code retries and reports the
 * error.
 */
package app.support;

import android.util.Log;

import androidx.annotation.NonNull;

public class BillingListener
{
	public final BillingManager billingManager;
	
	public BillingListener(BillingManager manager)
	{
		this.billingManager = manager;
	}
	
	public void onBillingServiceDisconnected()
	{
		Log.d("ServiceDisconnected; ", "BillingServiceDisconnected, trying new Connection");
		if (!billingManager.isConnected())
		{
			billingManager.retryBillingClientConnection();
		}
	}

	public void onBillingSetupFinished(@NonNull BillingResult billingResult)
	{
		// Only response code 0 counts as success; every other code takes the retry-and-report
		// path.
		if (billingResult.responseCode == 0)
		{
			// After a success, the reconnect delay goes back to 1000 ms.
			billingManager.reconnectMilliseconds = 1000L;
			Log.d("GooglePlayConnection; ", "IsConnected");
			// The history task is skipped once the manager's flag is set; this method never sets
			// the flag itself.
			if (!billingManager.isHistoryTaskExecuted)
			{
				new PurchaseHistoryTask(billingManager, null).execute(new Void[0]);
			}
		}
		else
		{
			billingManager.retryBillingClientConnection();
			// The debug message becomes the Throwable's message, so the report carries the billing
			// client's text.
			billingManager.reportBillingError(billingResult.responseCode, new Throwable(billingResult.debugMessage));
		}
	}
}
