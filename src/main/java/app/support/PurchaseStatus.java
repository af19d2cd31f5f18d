package app.support;

/**
 * Purchase outcomes. Adding or reordering constants changes their ordinal values.
 */
public enum PurchaseStatus {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
