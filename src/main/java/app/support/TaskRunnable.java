/*
 * Runnable that hands the owner's registry a StoreCallback built on that owner. The registry must
 * be an AdRecordStore, or the cast throws ClassCastException.
 */
package app.support;

public final class TaskRunnable implements Runnable {
    public final TaskDependencies owner;

    public TaskRunnable(TaskDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskDependencies owner = this.owner;
        RecordStore registry = owner.registry;
        StoreCallback callback = new StoreCallback(owner);
        ((AdRecordStore) registry).execute(callback);
    }
}
