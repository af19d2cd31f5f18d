/*
 * Wraps an optional no-argument callback as a Kotlin function that runs it only when present and
 * always returns Unit, so callers need no null check.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NullSafeInvoker extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public NullSafeInvoker(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
