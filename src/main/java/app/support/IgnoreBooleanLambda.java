package app.support;

import app.support.yg4;

public final class IgnoreBooleanLambda extends LambdaBase implements ResultCallback4 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

   @Override
   public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return yg4.a;
    }

    public IgnoreBooleanLambda() {
        super(1);
    }
}
