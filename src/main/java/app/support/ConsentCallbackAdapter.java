/*
 * Turns a Play Core task completion into a Boolean passed to a one-argument Kotlin callback. The
 * value is true only when the task is non-null and successful.
 */
package app.support;

import android.app.Activity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ConsentCallbackAdapter implements OnCompleteListener {
    public final Function1 callback;
    public final Activity activity;

    public ConsentCallbackAdapter(Function1 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        Function1 resultCallback4 = this.callback;
        Activity activity = this.activity;
        // Both checks run before the callback and throw if either field is null.
        Intrinsics.checkNotNullParameter(resultCallback4, "$callBack");
        Intrinsics.checkNotNullParameter(activity, "$context");
        // A null task counts as a failure and yields false. The Boolean is boxed because the
        // Function1 is untyped.
        resultCallback4.invoke(task == null ? false : task.isSuccessful());

    }
}
