/*
 * A no-argument callback that sets isAdsShown on the captured TrendingVideoFragment to true and
 * returns Kotlin's Unit; it never sets the flag back to false.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkShownAction extends Lambda implements Function0 {
    public final TrendingVideoFragment owner;

    public MarkShownAction(TrendingVideoFragment trendingVideoFragment) {
        super(0);
        this.owner = trendingVideoFragment;
    }

    @Override
    public Object invoke() {
        this.owner.isAdsShown = true;
        return Unit.INSTANCE;
    }
}
