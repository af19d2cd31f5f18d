/*
 * Runnable that passes one intent to an EnhancedIntentService and then completes the paired
 * TaskCompletionSource, so callers waiting on that task learn that handling has ended.
 */
package app.support;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.Objects;

public final class IntentHandlerTask implements Runnable
{
    public final EnhancedIntentService service;
    public final Intent intent;
    public final TaskCompletionSource taskSource;

    public IntentHandlerTask(final EnhancedIntentService service, final Intent intent, final TaskCompletionSource taskSource) {
        this.service = service;
        this.intent = intent;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        EnhancedIntentService service = this.service;
        Intent intent = this.intent;
        TaskCompletionSource taskSource = this.taskSource;

        Objects.requireNonNull(service);
        try {
            service.handleIntent(intent);
        } finally {
            // Runs in finally, so the task completes with null even when handleIntent throws; that
            // exception still propagates out of run. A null service throws earlier and leaves the
            // task uncompleted.
            taskSource.setResult(null);
        }
    }
}
