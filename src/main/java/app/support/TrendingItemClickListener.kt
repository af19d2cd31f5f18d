package app.support

import com.timewarp.timewarpfilter.facescanner.warpscan.R
import com.valsanor.timewarp.model.TrendingVideo

/**
 * Runs once the open_trending ad is done: the tapped video becomes the pager's first page and the
 * pager (HostFragment) opens in the activity's container, on the back stack.
 */
class TrendingItemClickListener(
    val pair: Pair<TrendingVideo, Int>,
    val fragment: TrendingFragment
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        fragment.viewModel.currentTrendingVideo = pair.first
        BaseFragment.replaceFragment(fragment, R.id.fr_container, HostFragment(), false, 4, null)
    }
}
