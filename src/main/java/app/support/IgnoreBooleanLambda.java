package app.support;

import kotlin.Unit;

public final class IgnoreBooleanLambda extends LambdaBase implements ResultCallback4 {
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
