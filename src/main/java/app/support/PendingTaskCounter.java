/*
 * Synchronized task counter. Completion runs on every decrement that leaves count at or below
 * zero, if completion is set.
 */
package app.support;

public class PendingTaskCounter {

    public Runnable completion;

    public int count = 0;

    public synchronized void increment() {
        count++;
    }

    public synchronized void decrement() {
        count--;
        if (count <= 0 && completion != null) {
            completion.run();
        }
    }
}
