/*
 * Zero-argument function that, when invoked, passes true to the stored Boolean callback and
 * returns Unit. If the callback is null, invoking it does nothing and still returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallbackAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAction(Function1<? super Boolean, Unit> callbackA) {
        super(0);
        callback = (Function1<Boolean, Unit>) callbackA;
    }

    @Override
    public Object invoke() {
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
