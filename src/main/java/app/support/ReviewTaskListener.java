/*
 * Handles the result of a request for in-app review info. A successful task stores the ReviewInfo
 * on the helper, and a failed one sends the user to the app's store page instead.
 */
package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewTaskListener implements OnCompleteListener {

    public final InAppReviewHelper helper;
    public final Context context;

    public ReviewTaskListener(final InAppReviewHelper inAppReviewHelper, final Context context) {
        helper = inAppReviewHelper;
        this.context = context;
    }

    @Override
    public final void onComplete(final Task task) {
        InAppReviewHelper helper = this.helper;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            helper.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Intrinsics.checkNotNullParameter(context, "mContext");
            // Without review info, open the store page instead
            try {
                // The market URI is built from this app's package name. If no activity can handle
                // it, a short toast (length 0) is shown and the stack trace is printed, so the
                // failure does not escape onComplete.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Not Show!", 0).show();
                e.printStackTrace();
            }
        }
    }
}
