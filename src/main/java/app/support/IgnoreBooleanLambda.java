package app.support;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanLambda extends Lambda implements ResultCallback4 {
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
