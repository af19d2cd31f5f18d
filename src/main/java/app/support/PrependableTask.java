/*
 * Task that runs itself and then puts itself at the head of its owner's task deque.
 */
package app.support;

import com.google.android.exoplayer2.util.Assertions;


public class PrependableTask extends OffsetEventTimeSequence {
    public final TaskQueue owner;

    public PrependableTask(TaskQueue taskQueue) {
        this.owner = taskQueue;
    }

    @Override // app.support.OffsetEventTimeSequence
    public void prepend() {
        TaskQueue owner = this.owner;
        // The queue must hold at most one task and must not already contain this one; execute runs
        // before the insertion.
        Assertions.checkState(owner.tasks.size() < 2);
        Assertions.checkArgument(!owner.tasks.contains(this));
        execute();
        owner.tasks.addFirst(this);
    }
}
