package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a unit action to an untyped function. The action's result is ignored and
 * Unit.INSTANCE is always returned.
 */
public final class ActionInvoker extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ActionInvoker(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
