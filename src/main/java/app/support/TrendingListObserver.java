/*
 * LiveData observer that submits each new list to the fragment's trending adapter, refreshes the
 * rv_media list, and sets its item view cache size to the list size. If the adapter has not been
 * set yet, it throws instead.
 */
package app.support;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingListObserver implements Observer {
	public final TrendingFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		TrendingFragment fragment = this.fragment;
		List items = (List) obj;
		int initialState = TrendingFragment.INITIAL_STATE;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		TrendingAdapter adapter = fragment.trendingAdapter;
		if (adapter != null) {
			adapter.submitList(items);
			RecyclerView mediaRecyclerView = (RecyclerView) fragment.getCachedView(R.id.rv_media);
			Intrinsics.checkNotNullExpressionValue(mediaRecyclerView, "rv_media");
			ViewExtensions.refresh(mediaRecyclerView);
			((RecyclerView) fragment.getCachedView(R.id.rv_media)).setItemViewCacheSize(items.size());
			return;
		}
		// This call always throws UninitializedPropertyAccessException, so throw null never runs.
		Intrinsics.throwUninitializedPropertyAccessException("trendingAdapter");
		throw null;
	}

	public TrendingListObserver(TrendingFragment fragment) {
		this.fragment = fragment;
	}
}
