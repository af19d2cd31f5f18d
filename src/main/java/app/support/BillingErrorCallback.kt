package app.support

/**
 * The splash screen's billing callback: BillingHelper stores the purchase state itself, so the
 * splash has nothing to add.
 */
object BillingErrorCallback : () -> Unit {
    override fun invoke() {}
}
