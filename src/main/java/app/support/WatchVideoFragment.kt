/*
 * Shows one saved media item taken from the fragment's "previewItem" argument: a video plays in an
 * ExoPlayer driven by a custom play/pause button and seek bar, and a picture is decoded into an
 * image view. setupViews chooses which views show for the item's type and builds the player;
 * setupListeners sizes the root view and wires navigation, deletion, sharing, seeking and the
 * button's fade animations; setupObservers creates the progress task. The seek bar, the player
 * listener and the lifecycle callbacks share player, position and progressTask. Pausing cancels
 * the task and stops playback, and onDestroy releases the player.
 */
package app.support

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import android.app.Dialog
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer as ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer.Builder as PlayerBuilder
import com.google.android.exoplayer2.ui.PlayerView
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.valsanor.timewarp.model.TimeWarpMedia
import com.valsanor.timewarp.model.dto.MediaType
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel
import com.timewarp.timewarpfilter.facescanner.warpscan.R

class WatchVideoFragment : HiltFragmentBase3(R.layout.fragment_watch_video) {
    companion object {
        const val defaultState = 0

        const val flags = 0

        @JvmStatic
        fun getLocalViewModel(fragment: WatchVideoFragment) = fragment.viewModel
    }

    // The views the layout's ids name, looked up in the fragment's view as the synthetic
    // properties of fragment_watch_video did.
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
    /**
     * Each getter looks the view up again on every access. Those with !! or a non-null cast throw
     * once the view is gone or the id is absent, while main_ads_native and fmWatchVideo_scrollView
     * yield null instead.
     */
    private val main_ads_native get() = `_$_findCachedViewById`(R.id.main_ads_native)
    private val ln_toolbar get() = `_$_findCachedViewById`(R.id.ln_toolbar)!!
    private val ln_share_view get() = `_$_findCachedViewById`(R.id.ln_share_view)!!
    private val fmWatchVideo_scrollView get() = `_$_findCachedViewById`(R.id.fmWatchVideo_scrollView) as ScrollView?
    private val root_view get() = `_$_findCachedViewById`(R.id.root_view)!!
    private val player_view get() = `_$_findCachedViewById`(R.id.player_view) as PlayerView
    private val seekbar get() = `_$_findCachedViewById`(R.id.seekbar) as SeekBar
    private val iv_preview get() = `_$_findCachedViewById`(R.id.iv_preview) as ImageView
    private val iv_play get() = `_$_findCachedViewById`(R.id.iv_play) as ImageView
    private val iv_back get() = `_$_findCachedViewById`(R.id.iv_back) as ImageView
    private val iv_toolbar_left get() = `_$_findCachedViewById`(R.id.iv_toolbar_left) as ImageView
    private val iv_toolbar_right get() = `_$_findCachedViewById`(R.id.iv_toolbar_right) as ImageView
    private val tv_toolbar_title get() = `_$_findCachedViewById`(R.id.tv_toolbar_title) as TextView
    private val iv_share_facebook get() = `_$_findCachedViewById`(R.id.iv_share_facebook)!!
    private val iv_share_tiktok get() = `_$_findCachedViewById`(R.id.iv_share_tiktok)!!
    private val iv_share_insta get() = `_$_findCachedViewById`(R.id.iv_share_insta)!!
    private val iv_share_twitter get() = `_$_findCachedViewById`(R.id.iv_share_twitter)!!
    private val iv_share_more get() = `_$_findCachedViewById`(R.id.iv_share_more)!!

    /**
     * The app moves between screens by fragment transactions: main_page is the home screen,
     * MainActivity's first back-stack entry, named by its class; what lies above it is popped.
     */
    private fun findNavController() = object {
        fun popBackStack() = parentFragmentManager.popBackStack()
        // Pops every entry above the one named by TimewarpFragment's class name; flag 0 keeps that
        // named entry itself on the stack.
        fun navigate(id: Int) = parentFragmentManager.popBackStack(TimewarpFragment::class.java.name, 0)
    }

    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance.
     */
    private val viewModel: LocalDataViewModel by activityViewModels()
    @JvmField var media: TimeWarpMedia? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none.
     */
    @JvmField val handler = Handler(Looper.myLooper()!!)
    @JvmField var player: ExoPlayer? = null
    @JvmField var progressTask: Runnable? = null
    /**
     * Playback position in milliseconds that resumePlayback seeks to; the seek bar sets it, and
     * the end of playback resets it to 0.
     */
    private var position: Long = 0
    /**
     * Lets the end of playback scroll the page down only the first time.
     */
    private var scrollToEndPending = true
    private var isBuffering = false

    override fun setupViews() {
        // The banner goes into main_ads_native; `as? ViewGroup` passes null when that view is
        // missing or is not a ViewGroup. A failed load hides the container.
        activity?.let { activityReal ->
            ConfigAds.getInstance().loadCustomBannerAds(
                activity = activityReal,
                container = main_ads_native as? ViewGroup,
                screen = "local_preview",
                onAdsFailToLoad = {
                    main_ads_native?.gone()
                }
            )
        }

        // With no item, no player is built and nothing is shown or hidden by type, but the toolbar
        // title and icons below are still set.
        val item: TimeWarpMedia? = arguments?.getParcelable("previewItem")
        media = item
        if (item != null) {
            // The when has no else, so any other type leaves the layout's default visibility and
            // builds no player.
            when (item.type) {
                // Trending items play without the toolbar or share row; only the standalone back
                // button is shown.
                MediaType.TYPE_TRENDING.type -> {
                    preparePlayer(item)
                    iv_toolbar_right?.gone()
                    ln_share_view.gone()
                    ln_toolbar.gone()
                    iv_back.visible()
                }
                MediaType.TYPE_VIDEO.type -> {
                    preparePlayer(item)
                    iv_toolbar_right?.visible()
                    ln_share_view.visible()
                    ln_toolbar.visible()
                    iv_back.gone()
                }
                MediaType.TYPE_PICTURE.type -> {
                    // decodeFile returns null for an unreadable or undecodable file, which leaves
                    // the image view empty.
                    val bitmap = BitmapFactory.decodeFile(item.path)
                    iv_preview.setImageBitmap(bitmap)
                    player_view.gone()
                    iv_play.gone()
                    hideProgressDialog()
                    iv_toolbar_right?.visible()
                    ln_share_view.visible()
                    ln_toolbar.visible()
                    iv_back.gone()
                    // After 680 ms on the main looper the page scrolls to its bottom. The nullable
                    // scroll-view getter turns this into a no-op if the view is gone by then.
                    val delayedHandler = Handler(Looper.getMainLooper())
                    delayedHandler.postDelayed({
                        showPickImageScreen()
                    }, 680L)
                }
            }
        }
        tv_toolbar_title.text = getString(R.string.preview)
        iv_toolbar_left.setImageResource(R.drawable.ic_left_black)
        iv_toolbar_right.setImageResource(R.drawable.ic_delete)
    }

    override fun setupListeners() {
        val widthManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthMetrics = DisplayMetrics()
        widthManager.defaultDisplay.getMetrics(widthMetrics)
        // The root is sized to a fraction of the display and centered. For example, a 1080×2340
        // display gives 1080 / 1.4 = 771 and 2340 / 1.6 = 1462 pixels, since toInt truncates.
        val widthMax = (widthMetrics.widthPixels / 1.4).toInt()
        val heightManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightMetrics = DisplayMetrics()
        heightManager.defaultDisplay.getMetrics(heightMetrics)
        val heightMax = (heightMetrics.heightPixels / 1.6).toInt()
        val layoutParams = LinearLayout.LayoutParams(widthMax, heightMax)
        layoutParams.gravity = Gravity.CENTER
        root_view.layoutParams = layoutParams

        iv_toolbar_left?.setOnClickListener {
            findNavController().popBackStack()
        }
        iv_toolbar_right.run {
            setOnClickListener {
                showProgressDialog()
                // The deletion callback may arrive off the main thread, so runOnUiThread moves the
                // dialog dismissal and the navigation back to the home entry onto the UI thread.
                viewModel.deleteMedia(media, fragment = null, isMyWorkDeleteItem = true, {
                    requireActivity().runOnUiThread {
                        hideProgressDialog()
                        findNavController().navigate(R.id.main_page)
                    }
                })
            }
        }
        iv_back.setOnClickListener {
            findNavController().popBackStack()
        }
        // "video" for videos, "image" for pictures, and null for trending or any other type. The
        // share listeners receive this value along with the fragment.
        val mediaType = when (media?.type) {
            MediaType.TYPE_VIDEO.type -> {
                "video"
            }
            MediaType.TYPE_PICTURE.type -> {
                "image"
            }
            else -> {
                null
            }
        }

        iv_share_facebook.setOnClickListener(FacebookShareClickListener(this, mediaType))
        iv_share_tiktok.setOnClickListener(TikTokShareClickListener(this, mediaType))
        iv_share_insta.setOnClickListener(InstagramShareClickListener(this, mediaType))
        iv_share_twitter.setOnClickListener(TwitterShareClickListener2(this, mediaType))
        iv_share_more.setOnClickListener(MoreShareListener(this))

        // Records whether playback was running when a drag began, so releasing the bar resumes
        // only in that case.
        var wasPlaying = false

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar, p1: Int, p2: Boolean) {
                // Runs on every progress change, whether from the user or not, because the
                // fromUser flag is ignored. For example, progress 25 of max 100 on an 8000 ms
                // video gives 0.25 × 8000 = 2000 ms. With no player the duration is 0, so position
                // becomes 0.
                val progress = seekbar.progress * 1f / seekbar.max
                position = (progress * (player?.duration ?: 0L)).toLong()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                wasPlaying = player?.isPlaying == true
                // The progress task is cancelled and playback paused for the length of the drag.
                cancelProgressTask()
                pausePlayback()
            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                val progress = seekbar.progress * 1f / seekbar.max

                // Seeks to the same fraction that onProgressChanged stored in position, which
                // resumePlayback seeks to again.
                player?.seekTo((progress * player!!.duration).toLong())

                if (wasPlaying == true) {
                    resumePlayback()
                }
            }
        })
        //anim for button
        val fadeOutAnimation: Animation = AlphaAnimation(1f, 0f)
        fadeOutAnimation.interpolator = AccelerateInterpolator()
        fadeOutAnimation.startOffset = 500
        fadeOutAnimation.duration = 500
        fadeOutAnimation.fillAfter = true

        val fadeInAnimation: Animation = AlphaAnimation(0f, 1f)
        fadeInAnimation.interpolator = AccelerateInterpolator()
        fadeInAnimation.startOffset = 100
        fadeInAnimation.duration = 0
        fadeInAnimation.fillAfter = true

        // The first run chains fade-in into fade-out, so the button shows briefly and then fades
        // away.
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                iv_play.startAnimation(fadeOutAnimation)
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}

        })
        if (player?.playbackState == Player.STATE_READY) {
            iv_play.alpha = 0f
        }
        iv_play.startAnimation(fadeInAnimation)

        // The listener gets both animations so that resuming can chain them into an alternating
        // loop.
        iv_play.setOnClickListener(PlayButtonClickListener(fadeOutAnimation, fadeInAnimation))
    }

    /**
     * Toggles playback from the play button. On resume it sets fade-out's listener to start
     * fade-in, and fade-in's listener already starts fade-out, so from then on the two keep
     * starting each other.
     */
    inner class PlayButtonClickListener(
        private val fadeOutAnimation: Animation,
        private val fadeInAnimation: Animation
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // isPlaying is false while playback is buffering even if playWhenReady is set, so a
            // tap at that moment takes the resume branch.
            if (player?.isPlaying == true) {
                pausePlayback()
                iv_play.setImageResource(R.drawable.ic_play)
            } else {
                resumePlayback()
                iv_play.setImageResource(R.drawable.ic_pause)
                fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        iv_play.startAnimation(fadeInAnimation)
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                })
                iv_play.startAnimation(fadeOutAnimation)
            }
        }
    }

    override fun setupObservers() {
        // progressTask stays null until this runs, and onIsPlayingChanged posts nothing while it
        // is null.
        progressTask = SeekBarProgressUpdater(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelProgressTask()
        // The progress task is cancelled before the player is released, so no queued update runs
        // against a released player.
        player?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears and stops the player but keeps the instance. A later preparePlayer releases it
        // before building a new one, and onDestroy releases whatever remains.
        player?.clearMediaItems()
        player?.stop()
        player?.clearAuxEffectInfo()
    }

    override fun onPause() {
        super.onPause()
        cancelProgressTask()
        pausePlayback()
    }

    fun pausePlayback() {
        // Clearing playWhenReady pauses playback and keeps the current position.
        player?.playWhenReady = false
        iv_play.setImageResource(R.drawable.ic_play)
    }

    fun preparePlayer(media: TimeWarpMedia) {
        // Any earlier player is released first, so building a new one never leaves two live
        // instances.
        player?.release()
        player = PlayerBuilder(requireContext()).build()
        // The built-in controls are hidden because iv_play and the seek bar drive playback.
        player_view.useController = false
        player_view.player = player

        val uri = Uri.parse(media.path)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setMimeType("application/mp4")
            .build()
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.addListener(
            object : Player.Listener {
                // Reaching READY dismisses any progress dialog. Reaching ENDED rewinds to 0,
                // cancels the progress task, and scrolls the page down the first time.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            hideProgressDialog()
                            isBuffering = false
                        }
                        Player.STATE_ENDED -> {
                            position = 0
                            player?.seekTo(position)
                            cancelProgressTask()
                            if (scrollToEndPending) {
                                fmWatchVideo_scrollView?.fullScroll(View.FOCUS_DOWN)
                                scrollToEndPending = false
                            }
                            if (isBuffering) {
                                return
                            }
                        }
                        else -> {
                            isBuffering = false
                        }
                    }
                }

                override fun onIsPlayingChanged(playing: Boolean) {
                    if (playing && progressTask != null) {
                        // Posts the progress task at once (delay 0) each time playback starts;
                        // cancelProgressTask removes it.
                        handler.postDelayed(progressTask!!, 0)
                    }
                }
            })
        // playWhenReady starts playback as soon as the player is ready, from the default position
        // of the first item.
        player?.playWhenReady = true
        player?.seekToDefaultPosition(0)
    }

    fun resumePlayback() {
        // Seeks to position before playing, so playback after an end starts again from 0.
        player?.seekTo(position)
        player?.playWhenReady = true
        iv_play?.setImageResource(R.drawable.ic_pause)
    }

    fun cancelProgressTask() {
        progressTask?.run {
            // removeCallbacks drops every pending post of this task; it does nothing while
            // progressTask is null.
            handler.removeCallbacks(this)
        }
    }

    /**
     * These accessors call requireActivity or requireContext, which throw IllegalStateException
     * when the fragment is not attached.
     */
    fun getHostActivity() = requireActivity()

    fun requireHostActivity() = requireActivity()

    fun getSafeContext(): Context = requireContext()

    fun getShareContext(): Context = requireContext()

    fun getHostContext(): Context = requireContext()

    fun getMediaFolder(): Context = requireContext()

    private var progressDialog: Dialog? = null

    fun showProgressDialog() {
        // The dialog holds only a spinner and cannot be cancelled, so it stays up until
        // hideProgressDialog dismisses it.
        progressDialog = Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideProgressDialog() {
        // Does nothing when no dialog is showing; clearing the field makes repeated calls
        // harmless.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** A picture has no playback to wait for: the share row and the ad below it are scrolled in. */
    fun showPickImageScreen() {
        fmWatchVideo_scrollView?.fullScroll(View.FOCUS_DOWN)
    }
}
