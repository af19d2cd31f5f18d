package app.support;

/**
 * Runs work on a thread of its own kind: each worker it creates takes the tasks given to it.
 * NewThreadSchedulerImpl gives a new thread per worker; HandlerScheduler, a worker that is its own
 * scheduler, posts to a Handler.
 */
public abstract class Scheduler {

    public abstract SchedulerWorker createWorker();

    /** Runs [run] once on a new worker, which is disposed after the task. */
    public Disposable2 scheduleDirect(Runnable run) {
        SchedulerWorker worker = createWorker();
        return worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        });
    }
}
