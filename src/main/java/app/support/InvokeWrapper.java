/*
 * Kotlin zero-argument function that runs the wrapped action and always returns Unit.INSTANCE.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class InvokeWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeWrapper(Function0<Unit> action) {
        // Arity 0 matches Function0.
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
