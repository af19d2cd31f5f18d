package app.support;

/** The scheduler of the main thread (the main looper's Handler). */
public final class MainThreadSchedulers {
    public static final Scheduler MAIN = (Scheduler) DefaultValueCallable.instance.call();

    private MainThreadSchedulers() {
    }
}
