package app.support;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallbackAdapter implements CompletionListener {
    public final ResultCallback4 callback;
    public final Activity activity;

    public ConsentCallbackAdapter(ResultCallback4 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onComplete(CompletableTask task) {
        ResultCallback4 resultCallback4 = this.callback;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(resultCallback4, "$callBack");
        Intrinsics.checkNotNullParameter(activity, "$context");
        // A null task reports false. Otherwise the callback gets the task's success flag.
        resultCallback4.invoke(task == null ? false : task.isSuccessful());

    }
}
