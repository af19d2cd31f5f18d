/*
 * Session callback that, when a module error arrives, completes its task and retries
 * notifyModuleCompleted with one fewer retry, stopping at zero.
 */
package app.support;

import android.os.Bundle;

public final class RetryNotifyCallback extends BaseSessionCallback {
    public final int requestId;

    public final String moduleName;

    public final int retriesLeft;

    // Inherited field: final TaskCompletionSourceWrapper task;
    public final SessionClient session;

    public RetryNotifyCallback(final SessionClient session, final TaskCompletionSourceWrapper task, final int requestId, final String moduleName, final int retriesLeft) {
        super(session, task);
        this.session = session;
        this.requestId = requestId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onModuleError(final Bundle bundle) {
        // The task goes to the session's completer before any retry starts.
        this.session.taskCompleter.complete(this.task);
        final int errorCode = bundle.getInt("error_code");
        // Bundle.getInt reads 0 when the key is absent, so a missing code is logged as 0.
        SessionClient.logger.logInfo("onError(%d), retrying notifyModuleCompleted...", errorCode);
        final int retriesLeft = this.retriesLeft;
        // Built with 2, an error retries passing 1, the next error passes 0, and an error at 0
        // stops.
        if (retriesLeft > 0) {
            this.session.notifyModuleCompleted(this.requestId, this.moduleName, retriesLeft - 1);
        }
    }
}
