package app.support;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zza;
import com.google.android.play.core.review.zzc;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Starts the Play in-app review flow when both the review info and the manager are set.
 */
public final class InAppReviewHelper {
    public MainThreadHandler reviewManager;
    public ReviewInfo reviewInfo;

    public static InAppReviewHelper instance;

    /**
     * callBack gets false whenever no flow can start; otherwise the completion listener built from
     * callBack and context handles the outcome.
     */
    public final void requestReview(Activity context, ResultCallback4<? super Boolean, Unit> callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ReviewInfo reviewInfo = this.reviewInfo;
        if (reviewInfo != null) {
            MainThreadHandler manager = this.reviewManager;
            Result result;
            if (manager != null) {
                // This cast throws if the review info is any other implementation.
                zza info = (zza) reviewInfo;
                // Completes at once when the review info's flag is set, otherwise launches the review dialog.
                if (info.a_4) {
                    result = new Result<>();
                    result.setResult(null);
                } else {
                    Intent intent = new Intent(context, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", info.a);
                    intent.putExtra("window_flags", context.getWindow().getDecorView().getWindowSystemUiVisibility());
                    ResultSource source = new ResultSource();
                    intent.putExtra("result_receiver", new zzc(manager.callbackHandler, source));
                    context.startActivity(intent);
                    // The completion listener below is attached to this result.
                    result = source.result;
                }
            } else {
                result = null;
            }
            if (result != null) {
                result.addOnCompleteListener(new ConsentCallbackAdapter(callBack, context));
                return;
            }
        }

        callBack.invoke(false);
    }
}
