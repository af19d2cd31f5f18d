/*
 * Releases a single-count latch on either task success or failure, so a waiting thread resumes
 * whichever way the task ends.
 */
package app.support;

import com.google.android.play.core.tasks.OnFailureListener;
import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements ResultCallback2, OnFailureListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onFailure(Exception e) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }
}
