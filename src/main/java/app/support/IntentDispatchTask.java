/*
 * Runnable that passes the stored intent, with the dispatcher's context, to the dispatcher's
 * handler. Handler and context are read from the owner when run, not when built.
 */
package app.support;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
    public final Intent intent;
    public final IntentDispatcher owner;

    @Override
    public final void run() {
        IntentDispatcher intentDispatcher = this.owner;
        intentDispatcher.handler.handle(intentDispatcher.context, this.intent);
    }

    public IntentDispatchTask(IntentDispatcher intentDispatcher, Intent intent) {
        this.owner = intentDispatcher;
        this.intent = intent;
    }
}
