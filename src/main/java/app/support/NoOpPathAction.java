/*
 * Kotlin two-argument callback that takes a path and a boolean flag and does nothing with them.
 */
package app.support;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpPathAction extends Lambda implements Function2 {
    public static final NoOpPathAction INSTANCE = new NoOpPathAction();

    @Override
    public Object invoke(Object pathValue, Object flagValue) {
        String filePath = (String) pathValue;
        ((Boolean) flagValue).booleanValue();
        // A null path throws here, and a null flag has already thrown when it was unboxed;
        // otherwise the call returns Unit.
        Intrinsics.checkNotNullParameter(filePath, "path");
        return Unit.INSTANCE;
    }

    public NoOpPathAction() {
        super(2);
    }
}
