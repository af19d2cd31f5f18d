/*
 * Singleton one-argument callback that unboxes its argument as a Boolean, discards the value and
 * returns Unit; null or non-Boolean arguments throw.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanLambda extends Lambda implements Function1 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

   @Override
   public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanLambda() {
        super(1);
    }
}
