package app.support;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * What CommonAdsAction runs when the exit ad closes: the held exit action.
 */
public final class CommonAdsCallback extends Lambda implements NoArgFunction {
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
