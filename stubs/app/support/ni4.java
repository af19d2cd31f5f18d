// Alias of the Kotlin runtime class kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name
// ni4), whose create takes the completion as an sh4.
package app.support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class ni4 extends SuspendLambda implements sh4<Object> {
    public ni4(int arity, sh4<Object> completion) {
        super(arity, completion);
    }

    public abstract sh4<?> create(Object value, sh4<?> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, sh4.of((Continuation<Object>) completion));
    }
}
