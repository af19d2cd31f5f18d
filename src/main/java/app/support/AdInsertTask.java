/*
 * A Kotlin no-argument lambda that inserts an ad item into the host fragment's adapter five
 * positions after a given position. The item is a trending video fragment built from a media
 * record of the ad type. addItem receives the host's pollDelayMs value, and the field is
 * incremented, so each insertion gets the next value.
 */
package app.support;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdInsertTask extends Lambda implements Function0 {
    public final HostFragment adapterState;
    public final int position;

    @Override
    public Object invoke() {
        HostFragment host = this.adapterState;
        MultiFragmentAdapter<TrendingVideoFragment> adapter = host.adapter;
        if (adapter == null) {
            // The adapter is a late-initialized property, so invoking this before it is set
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        long delay = host.pollDelayMs++;
        TrendingVideoFragment item = TrendingVideoFragment.newInstance(new TimeWarpMedia(0, "", MediaType.TYPE_AD.getType()));
        // Insert the ad five positions ahead, clamped to the current item count.
        int end = position + 5;
        MultiFragmentAdapter<TrendingVideoFragment> sizeAdapter = adapterState.adapter;
        if (sizeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int itemCount;
        // Example: position 3 with 20 items inserts at 8; position 18 gives 23, which is clamped
        // to 20, the end of the list.
        if (end > sizeAdapter.getItemCount()) {
            MultiFragmentAdapter<TrendingVideoFragment> countAdapter = adapterState.adapter;
            if (countAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            itemCount = countAdapter.getItemCount();
        } else {
            itemCount = position + 5;
        }
        adapter.addItem(delay, item, itemCount);
        return Unit.INSTANCE;
    }

    public AdInsertTask(HostFragment host, int position) {
        super(0);
        this.adapterState = host;
        this.position = position;
    }
}
