/*
 * Remote callback stub that keeps an install change listener, a logger with the fixed tag
 * OnRequestInstallCallback and the task completion source passed in.
 */
package app.support;

public final class RequestInstallCallback extends RemoteCallbackStub {
    public final ChangeListener installManager;
    public final TaggedLogger logger;
    public final TaskCompletionSourceWrapper taskSource;



    public RequestInstallCallback(ChangeListener installManager, TaskCompletionSourceWrapper taskSource, String tag) {
        super();
        TaggedLogger taggedLogger = new TaggedLogger("OnRequestInstallCallback");
        this.installManager = installManager;
        this.logger = taggedLogger;
        this.taskSource = taskSource;
    }



}
