/*
 * Counts a latch down when a task finishes, whatever its outcome, because the task is never
 * inspected; a thread awaiting the latch continues once the count reaches zero.
 */
package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCountdownContinuation implements Continuation {
    public final CountDownLatch latch;

    public LatchCountdownContinuation(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final Object then(Task task) {
        this.latch.countDown();
        return null;
    }
}
