package app.support;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class FixedCodeContinuation implements Continuation {
    public static final FixedCodeContinuation INSTANCE = new FixedCodeContinuation();

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = FcmBroadcastProcessor.a;
        return 403;
    }
}
