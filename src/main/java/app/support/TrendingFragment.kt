/*
 * Fragment that asks the shared view model for trending videos, passing whether a network is
 * connected, and shows the results in a RecyclerView. Before each item click is handled, it stores
 * a CommonAdsAction wrapping the clicked pair and asks for a full-screen ad for "open_trending",
 * which setupViews preloads. LiveData updates go to TrendingListObserver.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel
import com.timewarp.timewarpfilter.facescanner.warpscan.R

class TrendingFragment : BaseFragment(R.layout.fragment_media_child) {
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance.
     */
    val viewModel: TrendingViewModel by activityViewModels()

    lateinit var trendingAdapter: TrendingAdapter
    override fun initData() {
        // If there is no context or no active network, false is passed.
        viewModel.queryTrendingVideo(
            context?.let {
                (it.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager).activeNetworkInfo?.isConnected
            } ?: false
        )
    }

    override fun setupViews() {
        ConfigAds.getInstance().loadFullAds(activity, "open_trending")
        trendingAdapter = TrendingAdapter { pair ->
            ConfigAds.getInstance().adsAction =
                CommonAdsAction(TrendingItemClickListener(pair, this))
            // With no activity attached, the action is still stored but no ad is requested.
            activity?.let {
                ConfigAds.getInstance().showFullAdsDelay(
                    it,
                    "open_trending",
                    timeDelay = 500L
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_media).run {
            adapter = trendingAdapter
        }
    }

    override fun setupObservers() {
        viewModel.trendingVideoLiveData.observe(this, TrendingListObserver(this))
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
