package app.support;

import kotlin.Unit;

public final class MarkShownAction extends LambdaBase implements NoArgFunction {
    public final TrendingVideoFragment owner;

    public MarkShownAction(TrendingVideoFragment trendingVideoFragment) {
        super(0);
        this.owner = trendingVideoFragment;
    }

    @Override
    public Object invoke() {
        // Only sets the flag, then returns Unit as the no-arg function contract requires.
        this.owner.isAdsShown = true;
        return Unit.INSTANCE;
    }
}
