package app.support;

/** A callback without a value. */
public interface EventAction {
    void run() throws Throwable;
}
