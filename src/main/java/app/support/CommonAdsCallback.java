package app.support;

import kotlin.Unit;

/**
 * What CommonAdsAction runs when the exit ad closes: the held exit action.
 */
public final class CommonAdsCallback extends LambdaBase implements NoArgFunction {
    public final NoArgFunction action;

    public CommonAdsCallback(NoArgFunction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
