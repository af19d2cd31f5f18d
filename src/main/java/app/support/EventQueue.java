/*
 * Collects AdsResultListener callbacks and later delivers a CompletableTask to each of them in
 * FIFO order. The lock guards both the lazily created queue and the draining flag. Only one caller
 * drains at a time.
 */
package app.support;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.Queue;

public final class EventQueue {
    @GuardedBy("lock")
    public Queue queue;
    @GuardedBy("lock")
    public boolean draining;
    public final Object lock = new Object();

    public final void enqueue(AdsResultListener event) {
        synchronized(lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(event);
        }
    }

    public final void drain(CompletableTask task) {
        synchronized(lock) {
            // Returns at once if nothing has ever been enqueued or another call is already
            // draining, so that call's task reaches no listener.
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            AdsResultListener listener;
            synchronized(lock) {
                listener = (AdsResultListener) queue.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            // The listener runs outside the lock, so it can enqueue again without deadlock; events
            // added mid-drain are delivered by the same loop.
            listener.onResult(task);
        }
    }
}
