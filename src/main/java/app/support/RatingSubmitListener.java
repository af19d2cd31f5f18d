/*
 * Click handler for the submit button of a rating bottom sheet. It reads the star rating from the
 * dialog and opens a feedback email for low ratings or requests an in-app review otherwise. The
 * dialog is dismissed afterwards.
 */
package app.support;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.willy.ratingbar.ScaleRatingBar;
import kotlin.jvm.internal.Intrinsics;

public final class RatingSubmitListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Context context;
    public final ActivityHolder owner;

    public RatingSubmitListener(BottomSheetDialog dialogA, Context contextA, ActivityHolder ownerA) {
        dialog = dialogA;
        context = contextA;
        owner = ownerA;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        Context context = this.context;
        ActivityHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        float rating = ((ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar)).getRating();
        // Exact float comparisons: only 0, 1, 2 and 3 take the email path. Any other value, such
        // as 4.0, 5.0 or a fractional 3.5, goes to the review branch.
        if (((((rating == 0.0F ? 1 : 0) != 0 || rating == 1.0F ? 1 : 0) != 0 || rating == 2.0F ? 1 : 0) != 0
                || rating == 3.0F ? 1 : 0) != 0) {
            ShareHelper.INSTANCE.sendFeedbackEmail(context, "");
        } else {
            // The helper is created on first use and kept in a static field, so later clicks reuse
            // the same instance.
            if (InAppReviewHelper.instance == null) {
                InAppReviewHelper.instance = new InAppReviewHelper();
            }
            InAppReviewHelper helper = InAppReviewHelper.instance;
            Intrinsics.checkNotNull(helper);
            helper.requestReview(owner.activity, new MarketRedirectAction(context));
        }
        // Runs on both branches once the email or review call has returned.
        dialog.dismiss();
    }
}
