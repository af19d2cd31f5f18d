package app.support;

/**
 * Told whether owned purchases could be loaded from Google Play.
 */
public interface PurchaseCallback {
    void onPurchasesSuccess();

    void onPurchasesError();
}
