package app.support;

import kotlin.Unit;

public final class ResetFlagAction extends LambdaBase implements NoArgFunction
{
    public final TrendingVideoFragment owner;

    public ResetFlagAction(final TrendingVideoFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Each invoke clears the fragment's isAdsShown flag, whatever its current value.
        owner.isAdsShown = false;
        return Unit.INSTANCE;
    }
}
