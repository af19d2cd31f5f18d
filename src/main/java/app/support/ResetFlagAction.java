/*
 * Deferred action that sets the owning fragment's isAdsShown flag to false when invoked, and
 * returns Unit as a no-arg function must.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0
{
    public final TrendingVideoFragment owner;

    public ResetFlagAction(final TrendingVideoFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.isAdsShown = false;
        return Unit.INSTANCE;
    }
}
