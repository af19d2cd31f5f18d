/*
 * Runs the Play in-app review in two steps. requestInAppReview creates a ReviewManager and asks
 * for a ReviewInfo, then requestReview launches the review dialog using both. The two fields carry
 * state between the steps. requestReview only launches once both are set; otherwise it reports
 * false to its callback.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InAppReviewHelper {
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public static InAppReviewHelper instance = new InAppReviewHelper();

    /**
     * instance is created at class load. The null check only matters if the public field has been
     * cleared, in which case a new helper with no manager or ReviewInfo is made.
     */
    public static InAppReviewHelper getInstance() {
        if (instance == null) {
            instance = new InAppReviewHelper();
        }
        return instance;
    }

    /**
     * Asks the Play review service for a ReviewInfo; ReviewTaskListener keeps it, or opens the
     * store page when the request fails.
     */
    public final void requestInAppReview(Context context) {
        ReviewManager manager = ReviewManagerFactory.create(context);
        // The manager is stored before the request finishes, so requestReview may see a manager
        // while reviewInfo is still null.
        this.reviewManager = manager;
        manager.requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this, context));
    }

    public final void requestReview(Activity context, Function1<? super Boolean, Unit> callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ReviewInfo reviewInfo = this.reviewInfo;
        if (reviewInfo != null) {
            ReviewManager manager = this.reviewManager;
            Task result;
            if (manager != null) {
                // Launches the Play review dialog; the task completes when the dialog closes.
                result = manager.launchReviewFlow(context, reviewInfo);
            } else {
                result = null;
            }
            if (result != null) {
                // ConsentCallbackAdapter receives the callback and the activity and handles
                // completion; the method returns here without invoking the callback itself.
                result.addOnCompleteListener(new ConsentCallbackAdapter(callBack, context));
                return;
            }
        }

        // Reached when there is no ReviewInfo, no manager or no launch task; the callback gets
        // false synchronously.
        callBack.invoke(false);
    }
}
