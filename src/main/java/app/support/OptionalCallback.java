/*
 * No-argument Kotlin callback that runs the wrapped function only when one was given and returns
 * Unit either way, so a null callback becomes a no-op.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallback extends Lambda implements Function0 {

    public final Function0<Unit> callback;

    public OptionalCallback(Function0<Unit> function0) {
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
