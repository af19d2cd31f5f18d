package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What CommonAdsAction runs when the exit ad closes: the held exit action.
 */
public final class CommonAdsCallback extends Lambda implements Function0 {
    public final Function0 action;

    public CommonAdsCallback(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
