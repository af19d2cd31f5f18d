package app.support

import android.content.Context
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.valsanor.timewarp.model.dto.MediaType
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel
import com.timewarp.timewarpfilter.facescanner.warpscan.R
import kotlin.math.abs

/**
 * Hosts a ViewPager2 of TrendingVideoFragment pages. When a page is selected, it pauses the other
 * video pages and may load a full-screen ad. It also switches the banner on and off and shows a
 * swipe tip after a delay.
 */
class HostFragment : HiltInjectedFragment(R.layout.fragment_watch_trending_parent) {

    companion object {
        private const val START_PAGE_INDEX = 0
    }

    /* -------------------------------------------------------------
     * State
     * ------------------------------------------------------------- */

    lateinit var adapter: MultiFragmentAdapter<TrendingVideoFragment>
    /**
     * Written in onPageSelected and read when the hint timer finishes, to decide whether the swipe
     * tip may appear.
     */
    var currentPage = START_PAGE_INDEX

    /**
     * Only one countdown exists at a time. startHintTimer cancels the previous one, and onPause
     * and onDestroyView cancel it too.
     */
    private var hintTimer: CountDownTimer? = null

    /**
     * Set to true in setupListeners when the device is online and neither ad flag is stored. The
     * banner load callbacks set it later. It is read only when a non-ad page is selected.
     */
    private var showAdsBanner = false

    /**
     * Keyed by view id. It is cleared in onDestroyView so that views from a destroyed hierarchy
     * are not returned again.
     */
    private val viewCache = mutableMapOf<Int, View>()
    val viewModel: TrendingViewModel by activityViewModels()
    @JvmField var pollDelayMs = 123L
    private var adCooldownMs = 1000L
    /**
     * Starts at construction time, so no full-screen ad loads during the first adCooldownMs. For
     * example, an ad page selected 800 ms after creation gives 800 > 1000, which is false, so the
     * load is skipped.
     */
    private var lastAdShownAt = System.currentTimeMillis()

    override fun setupListeners() {
        // A null context counts as offline, which leaves the banner flag false.
        val isConnected = context?.let {
            val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } ?: false
        // The banner is only shown online and when ads were neither removed nor purchased away
        if (isConnected &&
            !PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false) &&
            !PrefsManager.getInstance().getBoolean("KEY_APP_PURCHASE", false)
        ) {
            showAdsBanner = true
        }

        // The double-bang throws if the view hierarchy or the pager id is missing.
        val vp = findViewCached<ViewPager2>(R.id.vp_trending)!!
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position

                // Every page other than the selected one, except ad pages, is paused, and its play
                // icon is reset to the play drawable and made fully transparent. Only the selected
                // page reaches the else branch.
                adapter.items.forEachIndexed { index, fragment ->
                    if (index != position && fragment.previewItem?.type != MediaType.TYPE_AD.type) {
                        // The player is rewound only if it has moved past zero.
                        if (fragment.playbackPosition > 0) {
                            fragment.player?.seekTo(0L)
                        }
                        fragment.player?.setPlayWhenReady(false)
                        (fragment.getCachedView(R.id.iv_trending_play) as? ImageView)
                            ?.setImageResource(R.drawable.ic_play)
                        fragment.getCachedView(R.id.iv_trending_play)?.alpha = 0f
                    } else if (index == position) {
                        // Selecting a page hides the tip and restarts the 40-second countdown.
                        resetHintTimer()
                        // Ad pages always hide the banner. Other pages show it only if
                        // showAdsBanner is true.
                        if (fragment.isAdMedia) {
                            findViewCached<View>(R.id.main_ads_banner)?.hide()
                        } else {
                            findViewCached<View>(R.id.main_ads_banner)?.showIf(showAdsBanner)
                        }

                        val isAd = fragment.isAdMedia
                        // A full-screen ad is requested only for an ad page whose ad has not been
                        // shown yet.
                        if (isAd && !fragment.isAdsShown) {
                            if (position < adapter.itemCount) {
                                val last = adapter.getItem(adapter.itemCount - 1)
                                // If the adapter returns null for its last item, hasNoAd is false
                                // and no ad is requested.
                                val hasNoAd = last != null && !last.isAdMedia
                                if (hasNoAd) {
                                    // Example with a 1000 ms cooldown: if the last ad was at
                                    // 10_000 and now is 10_900, the gap is 900, so the request is
                                    // skipped. At 11_500 the gap is 1500, so the ad loads and
                                    // 11_500 is recorded.
                                    if (System.currentTimeMillis() - lastAdShownAt > adCooldownMs) {
                                        lastAdShownAt = System.currentTimeMillis()
                                        ConfigAds.getInstance().loadNativeFullScreenAds(
                                            activity = activity,
                                            screen = "video_preview",
                                            onAdsLoaded = {
                                                adapter.insertPlaceholderForAd(
                                                    position,
                                                    source = PLACEHOLDER_SOURCE.BANNER_AD
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        // Runs for the selected page whether or not an ad was requested.
                        fragment.showPlayerOrAd()
                    }
                }
            }
        })

        // Tells a tap from a drag on the tip overlay, using a 10-pixel threshold on raw screen
        // coordinates.
        findViewCached<LinearLayout>(R.id.fr_tip_swipe)!!.setOnTouchListener(
            object : View.OnTouchListener {
                private var initialX = 0f
                private var initialY = 0f
                private val clickThreshold = 10 // pixels

                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            initialX = event.rawX
                            initialY = event.rawY
                            // allow parent to keep receiving (we'll consume only on MOVE)
                            v?.parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = abs(event.rawX - initialX)
                            val dy = abs(event.rawY - initialY)
                            // Example: DOWN at (100, 200) and MOVE to (105, 215) gives dy = 15 >
                            // 10, so this is a drag. The parent is blocked from intercepting and
                            // the event is consumed.
                            if (dx > clickThreshold || dy > clickThreshold) {
                                // drag detected -> block parent from intercepting and consume the event
                                v?.parent?.requestDisallowInterceptTouchEvent(true)
                                return true
                            }
                            return false
                        }
                        MotionEvent.ACTION_UP -> {
                            val dx = abs(event.rawX - initialX)
                            val dy = abs(event.rawY - initialY)
                            // If it was a small movement -> treat as click
                            if (dx <= clickThreshold && dy <= clickThreshold) {
                                v?.performClick()
                                // return false so other listeners (including OnClickListener) can run
                                return false
                            } else {
                                // a drag happened previously in MOVE — consume to avoid passing to parents
                                v?.parent?.requestDisallowInterceptTouchEvent(false)
                                return true
                            }
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            // allow parent to handle stuff again
                            v?.parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    return false
                }
            }
        )
    }

    /**
     * The adapter is a lateinit field. setupPager must assign it before onPageSelected, the
     * observers or the hint timer read it.
     */
    override fun setupViews() {
        initBannerAd()
        setupPager()
    }

    override fun setupObservers() {

        // On the first visit the flag is marked as shown and the tip is scheduled for one second
        // later. Otherwise the tip stays hidden.
        viewModel.isFirstTimeTrending().observe(this) { isFirstTime ->
            if (isFirstTime == true) {
                viewModel.setTrendingHasShown()
                // Show tip again
                resetHintTimer(1000)
            } else {
                findViewCached<View>(R.id.fr_tip_swipe)?.hide()
            }
        }

        viewModel.getTrendingVideoLiveData().observe(this) { result ->
            when (result) {
                is ApiResult.Loading -> {
                }
                is ApiResult.Success -> {
                    // The first load replaces the adapter's list and later loads append to it.
                    // Loading and Failure results change nothing.
                    val (listWallpaper, newKeyToken, isLoadFirstTime) = result.value
                    if (isLoadFirstTime) {
                        adapter.submit(listWallpaper)
                    } else {
                        adapter.append(listWallpaper)
                    }
                }
                is ApiResult.Failure -> {
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the timer stops onFinish from touching views after they are destroyed.
        hintTimer?.cancel()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        hintTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Pausing cancels the countdown, so every resume starts a full 40-second wait again.
        startHintTimer(40000)
    }

    /* -------------------------------------------------------------
     * UI setup helpers
     * ------------------------------------------------------------- */
    private fun initBannerAd() {
        // Skipped when the fragment has no activity. The callbacks keep showAdsBanner in step with
        // the banner's load result.
        activity?.let { activity ->
            ConfigAds.getInstance().loadCustomBannerAds(
                activity,
                findViewCached<View>(R.id.main_ads_banner) as? ViewGroup,
                "trending_preview",
                "trending",
                onAdsFailToLoad = {
                    findViewCached<View>(R.id.main_ads_banner)?.hide()
                    showAdsBanner = false
                },
                onAdsLoaded = {
                    showAdsBanner = true
                }
            )
        }
    }

    private fun setupPager() {
        adapter = MultiFragmentAdapter(childFragmentManager, lifecycle)
        findViewCached<ViewPager2>(R.id.vp_trending)!!.adapter = adapter
        // ViewPager2 keeps up to four pages on each side of the current one alive. This is why the
        // selection loop must pause the players of pages that are no longer visible.
        findViewCached<ViewPager2>(R.id.vp_trending)!!.offscreenPageLimit = 4
    }

    fun startHintTimer(delayMillis: Long) {
        findViewCached<LinearLayout>(R.id.fr_tip_swipe)?.hide()
        hintTimer?.cancel()

        // Ticks every second, but only onFinish acts.
        hintTimer = object : CountDownTimer(delayMillis, 1_000) {
            override fun onTick(millisUntilFinished: Long) { /* no-op */
            }

            override fun onFinish() {
                // The swipe tip is only shown when a further page follows and the current one is no ad
                val hasNextContent = currentPage < adapter.itemCount - 1 &&
                        adapter.getItem(currentPage)?.isAdMedia == false
                if (hasNextContent) {
                    findViewCached<LinearLayout>(R.id.fr_tip_swipe)?.show()
                }
            }
        }.also { it.start() }
    }

    private fun resetHintTimer(delayMillis: Long = 40_000) = startHintTimer(delayMillis)

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * When the fragment has no view or the id is not found, the non-local return exits with null
     * and nothing is cached. A view of the wrong type is cached but returned as null because of
     * the safe cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        } as? T
    }

}
