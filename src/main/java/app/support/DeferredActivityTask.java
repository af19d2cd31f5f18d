/*
 * Runnable that hands a captured activity to the holder's callback when it runs, so the call
 * happens on whichever thread runs the task.
 */
package app.support;

import android.app.Activity;

public class DeferredActivityTask implements Runnable {
    public final Activity activity;
    public final ActivityCallbackHolder target;

    public DeferredActivityTask(ActivityCallbackHolder holder, Activity activity) {
        this.target = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityCallbackHolder holder = this.target;
        holder.callback.accept(this.activity);
    }
}
