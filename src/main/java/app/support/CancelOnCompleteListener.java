/*
 * Cancels a scheduled future once a Task completes, whether it succeeded or failed; cancel(false)
 * lets an action already running finish rather than interrupting it.
 */
package app.support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CancelOnCompleteListener implements OnCompleteListener {
    public final ScheduledFuture future;

    @Override
    public final void onComplete(Task task) {
        this.future.cancel(false);
    }

    public CancelOnCompleteListener(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }
}
