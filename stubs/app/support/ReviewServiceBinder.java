// Stands in for Play Core's internal review-service binder holder (not served under this name):
// only the static field InAppReviewServiceStub reads.
package app.support;

public final class ReviewServiceBinder {
    public static int DEFAULT_VALUE;
}
