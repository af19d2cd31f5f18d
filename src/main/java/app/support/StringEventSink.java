package app.support;

/**
 * Seven logging methods, verbose through trace. Each takes the same three strings, app, ads and
 * obj, and nothing here fixes their meaning.
 */
public interface StringEventSink {
    public abstract void logVerbose(String app, String ads, String obj);
    public abstract void logDebug(String app, String ads, String obj);
    public abstract void logInfo(String app, String ads, String obj);
    public abstract void logWarning(String app, String ads, String obj);
    public abstract void logError(String app, String ads, String obj);
    public abstract void logFatal(String app, String ads, String obj);
    public abstract void logTrace(String app, String ads, String obj);
}
