/*
 * Shared stateless continuation that ignores the finished task, whether it succeeded or failed,
 * and always yields the Integer 403.
 */
package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FixedCodeContinuation implements Continuation {
    public static final FixedCodeContinuation INSTANCE = new FixedCodeContinuation();

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return 403;
    }
}
