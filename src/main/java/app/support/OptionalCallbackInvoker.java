/*
 * A no-argument function that runs an optional callback. A null callback makes invocation a no-op,
 * and every call returns Unit.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallbackInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $callback;

    public OptionalCallbackInvoker(Function0<Unit> function0) {
        // The 0 is the arity passed to Lambda, matching Function0.
        super(0);
        this.$callback = function0;
    }

    @Override
    public Object invoke() {
        Function0<Unit> callback = this.$callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
