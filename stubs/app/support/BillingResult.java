// Stand-in for com.android.billingclient.api.BillingResult under the name the app's shrunk copy of
// Play Billing gave it, whose code reads the response code and debug message as fields.
package app.support;

public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(com.android.billingclient.api.BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }
}
