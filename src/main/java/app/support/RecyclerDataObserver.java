/*
 * Adapter observer that rebuilds the tab pager's tabs on any adapter change.
 */
package app.support;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    public final TabPagerBinder listener;

    public RecyclerDataObserver(TabPagerBinder listener) {
        this.listener = listener;
    }

    /**
     * Every override, whatever the change, calls populateTabs and ignores positions, counts and
     * payload, so each insert, removal, move or update triggers a full rebuild.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onChanged() {
        this.listener.populateTabs();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.listener.populateTabs();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.listener.populateTabs();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.listener.populateTabs();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.listener.populateTabs();
    }

    /**
     * The payload variant is overridden too so payload updates also rebuild the tabs.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        this.listener.populateTabs();
    }
}
