/*
 * Fetches the messaging token with a blocking call and completes the task source with it, or with
 * the thrown exception, so listeners on the task see either outcome; because the call blocks, run
 * belongs on a background thread.
 */
package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class TokenTaskRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource tokenSource;

    public TokenTaskRunnable(FirebaseMessaging messaging, TaskCompletionSource tokenSource) {
        this.messaging = messaging;
        this.tokenSource = tokenSource;
    }

    @Override
    public final void run() {
        FirebaseMessaging messaging = this.messaging;
        TaskCompletionSource source = this.tokenSource;
        Objects.requireNonNull(messaging);
        try {
            String token = messaging.blockingGetToken();
            source.setResult(token);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
