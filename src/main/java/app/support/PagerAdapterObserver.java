/*
 * Keeps the tab row in step with the pager adapter: every kind of data change calls populateTabs,
 * whatever its positions or count, so the tabs are rebuilt on any change.
 */
package app.support;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rebuilds the tabs whenever the pager's pages change.
 */
public final class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final TabPagerBinder binder;

    public PagerAdapterObserver(TabPagerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onChanged() {
        binder.populateTabs();
    }

    /**
     * The payload form of this event is not overridden; RecyclerView's default for it calls this
     * two-argument method, so it rebuilds the tabs too.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        binder.populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        binder.populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        binder.populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        binder.populateTabs();
    }
}
