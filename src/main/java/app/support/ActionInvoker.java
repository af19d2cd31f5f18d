package app.support;

/**
 * Adapts a unit action to an untyped function. The action's result is ignored and
 * EmptyResult.INSTANCE is always returned.
 */
public final class ActionInvoker extends LambdaBase implements NoArgFunction {
    public final NoArgFunction<EmptyResult> action;

    @Override
    public final Object invoke() {
        this.action.invoke();
        return EmptyResult.INSTANCE;
    }

    public ActionInvoker(NoArgFunction<EmptyResult> action) {
        super(0);
        this.action = action;
    }
}
