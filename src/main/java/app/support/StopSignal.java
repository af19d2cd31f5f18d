package app.support;

/** Set once a recording has been ended, so its ending runs only once. */
public final class StopSignal {
    public boolean stopped;
}
