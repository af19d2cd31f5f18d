package app.support

/**
 * Once owned purchases are loaded again from Google Play, the remove-ads state is checked against
 * them and purchases recorded for the user are restored.
 */
class OwnedPurchasesLoadListener(private val helper: BillingHelper) : PurchaseCallback {
    override fun onPurchasesSuccess() {
        helper.checkIAP {}
        helper.checkFailedPurchase()
    }

    override fun onPurchasesError() {}
}
