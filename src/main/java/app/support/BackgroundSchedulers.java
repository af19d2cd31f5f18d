package app.support;

/** The scheduler for long work off the main thread: each task gets a thread of its own. */
public final class BackgroundSchedulers {
    public static final Scheduler BACKGROUND = new NewThreadSchedulerImpl();

    private BackgroundSchedulers() {
    }
}
