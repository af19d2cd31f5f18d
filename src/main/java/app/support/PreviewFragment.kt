/*
 * Shows a picture or video passed in through the arguments and lets the user save, discard or
 * share it, or scan again. newInstance stores the media in a Bundle; setupViews reads it back and
 * either builds an ExoPlayer for video or decodes a bitmap for a picture. setupListeners wires the
 * share, save and seek controls around that media, and setupObservers installs the progress
 * updater and the save-state observer. The player, playbackPosition, handler and progressUpdater
 * are shared by the playback helpers and the lifecycle callbacks. The saved flag decides whether
 * back leaves at once or asks first.
 */
package app.support

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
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
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import android.app.Dialog
import android.widget.ProgressBar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AuxEffectInfo
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.google.android.exoplayer2.ui.PlayerView
import com.valsanor.timewarp.model.TimeWarpMedia
import com.valsanor.timewarp.model.dto.MediaType
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel
import com.timewarp.timewarpfilter.facescanner.warpscan.R

class PreviewFragment : HiltFragmentBase(R.layout.fragment_preview) {


    /**
     * Scoped to the host activity, so saveStateLiveData is shared with other fragments of that
     * activity and outlives this one.
     */
    val viewModel: LocalDataViewModel by activityViewModels()

    /**
     * Bound to the looper of the thread that constructs the fragment; the `!!` throws if that
     * thread has none.
     */
    @JvmField val handler = Handler(Looper.myLooper()!!)

    /**
     * Target position in milliseconds: written by the seek bar and used by startPlayback, which
     * seeks here before playing.
     */
    @JvmField var playbackPosition: Long = 0L

    /**
     * Stays null until setupObservers runs, so cancelProgressUpdates does nothing before then.
     */
    @JvmField var progressUpdater: Runnable? = null

    /**
     * Built only for video media in setupViews; stopped in onDestroyView and released in
     * onDestroy.
     */
    @JvmField var player: SimpleExoPlayer? = null

    /**
     * Null when the arguments hold no item; then setupViews shows neither the player nor a
     * picture.
     */
    @JvmField var previewMedia: TimeWarpMedia? = null

    /**
     * When true, back goes straight to super; otherwise a discard confirmation is shown.
     */
    @JvmField var saved = false





    companion object {
        const val INITIAL_STATE = 0

        const val flags = 0

        @JvmStatic
        fun newInstance(previewItem: TimeWarpMedia): PreviewFragment {
            // The key must match the one setupViews reads with getParcelable.
            val args = Bundle().apply {
                putParcelable("previewItem", previewItem)
            }
            return PreviewFragment().apply {
                arguments = args
            }
        }
    }

    override fun onBackPressed() {
        if (saved) {
            super.onBackPressed()
        } else {
            val confirm = DiscardConfirmDialog().apply {
                create(fragmentContext())
                setTitle(getString(R.string.confirm_discard))
                setDescription(
                    getString(
                        R.string.not_be_save,
                        if (previewMedia?.type == MediaType.TYPE_PICTURE.type) getString(R.string.photo) else getString(
                            R.string.video
                        )
                    )
                )
                setRoundedBottom(true)
                // Discard path: a blocking progress dialog appears, the file is deleted, and
                // DeleteObserver handles the result. If the context is already gone, nothing is
                // deleted and the dialog stays up.
                setNegativeAction(getString(R.string.yes_discard), ValueConsumer {
                    disableBackHandling()
                    this@PreviewFragment.context?.let {
                        viewModel.deleteFile(it, previewMedia?.path)
                            .observe(this@PreviewFragment, DeleteObserver(this@PreviewFragment))
                    }
                })
                setPositiveAction(getString(R.string.no_save_it), ValueConsumer {
                    saveMediaAndExit(this@PreviewFragment)
                })
            }
            confirm.show()
        }
    }

    /**
     * Shows the blocking progress dialog, saves the media record through the view model, and then
     * asks for an in-app review with an empty completion callback.
     */
    fun saveMediaAndExit(previewFragment: PreviewFragment) {
        previewFragment.disableBackHandling()
        previewFragment.viewModel.saveFileToDB(previewFragment.fragmentContext(), previewFragment.previewMedia)
        previewFragment.activity?.let {
            InAppReviewHelper.getInstance().requestReview(it) {

            }
        }
    }

    override fun setupListeners() {
        // Passed to the platform share listeners; it is null for media that is neither video nor
        // picture.
        val type = if (previewMedia?.type == MediaType.TYPE_VIDEO.type) {
            "video"
        } else if (previewMedia?.type == MediaType.TYPE_PICTURE.type) {
            "image"
        } else {
            null
        }
        // Unknown types fall back to the video wording, like the discard dialog does.
        requireView().findViewById<TextView>(R.id.tv_preview_des).text =
            getString(
                R.string.text_save_success_des, if (previewMedia?.type
                    == MediaType.TYPE_VIDEO.type
                ) {
                    getString(R.string.video)
                } else if (previewMedia?.type == MediaType.TYPE_PICTURE.type) {
                    getString(R.string.photo)
                } else {
                    getString(R.string.video)
                }
            )
        // The share row starts hidden.
        requireView().findViewById<LinearLayout>(R.id.ln_share_view).gone()
        requireView().findViewById<ImageView>(R.id.iv_share_facebook)
            .setOnClickListener(FacebookShareListener(this, type))
        requireView().findViewById<ImageView>(R.id.iv_share_tiktok)
            .setOnClickListener(TikTokShareListener(this, type))
        requireView().findViewById<ImageView>(R.id.iv_share_insta)
            .setOnClickListener(InstagramShareListener(this, type))
        requireView().findViewById<ImageView>(R.id.iv_share_twitter)
            .setOnClickListener(TwitterShareClickListener(this, type))
        requireView().findViewById<ImageView>(R.id.iv_share_more)
            .setOnClickListener(ShareMediaClickListener(this))

        requireView().findViewById<LinearLayout>(R.id.ln_save_view)
            .setOnClickListener(SaveClickListener(this))
        requireView().findViewById<TextView>(R.id.tv_scan_more)
            .setOnClickListener(ScanPreviewClickListener(this))
        view?.findViewById<ImageView>(R.id.iv_toolbar_left)
            ?.setOnClickListener(OwnerClickListener(this))
        view?.findViewById<ImageView>(R.id.iv_toolbar_right)?.gone()
        requireView().findViewById<SeekBar>(R.id.seekbar)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                // Remembers whether playback was running when the drag began, so it can be resumed
                // on release.
                private var resumeAfterSeek = false
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only records the target; the seek happens on release. For example, progress
                    // 25 of max 100 gives 0.25 of the duration.
                    val percent: Float = seekBar.progress * 1.0f / seekBar.max
                    // Reads seekBar.progress rather than the progress parameter. When there is no
                    // player, the position becomes 0.
                    playbackPosition = (percent * (player?.duration ?: 0L)).toLong()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Progress updates are stopped during the drag so the updater does not move
                    // the thumb away from the finger.
                    resumeAfterSeek = player != null && player!!.isPlaying
                    cancelProgressUpdates()
                    pausePlayback()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val percent: Float = seekBar.progress * 1.0f / seekBar.max
                    if (player != null) {
                        // Recomputes the same fraction as onProgressChanged. If playback resumes,
                        // startPlayback seeks again to the matching playbackPosition.
                        val position = (percent * player!!.duration).toLong()
                        player!!.seekTo(position)
                    }
                    if (resumeAfterSeek) {
                        startPlayback()
                    }
                }
            })

        // After a 500 ms delay, fades the play icon out over 500 ms; fillAfter keeps it hidden
        // afterwards.
        val animation: Animation = AlphaAnimation(1.0f, 0f)
        val interpolator: Interpolator = AccelerateInterpolator()
        animation.interpolator = interpolator
        animation.startOffset = 500
        animation.duration = 500
        animation.fillAfter = true
        // Zero duration with a 100 ms offset: it makes the icon visible at once and then chains
        // into the fade-out above.
        val animation1: Animation = AlphaAnimation(0.0f, 1f)
        val interpolator1: Interpolator = AccelerateInterpolator()
        animation1.interpolator = interpolator1
        animation1.startOffset = 100
        animation1.duration = 0
        animation1.fillAfter = true
        animation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(endedAnimation: Animation?) {
                requireView().findViewById<ImageView>(R.id.iv_play).startAnimation(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })


        requireView().findViewById<ImageView>(R.id.iv_play)
            .setOnClickListener(PlayButtonClickListener(this, animation, animation1))

    }

    override fun setupViews() {
        // For example, a 1080 px wide screen gives 1080 / 1.4 = 771 px.
        val width: Int = DisplayMetrics().also {
            (fragmentContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
        }.widthPixels.let {
            (it / 1.4).toInt()
        }
        // For example, a 2400 px tall screen gives 2400 / 1.6 = 1500 px.
        val height: Int = DisplayMetrics().also {
            (fragmentContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
        }.heightPixels.let {
            (it / 1.6).toInt()
        }
        val layoutParams = LinearLayout.LayoutParams(
            width, height
        )

        // Preloads three full-screen ads, one under each of these keys.
        ConfigAds.getInstance().loadFullAds(activity, "preview_save")
        ConfigAds.getInstance().loadFullAds(activity, "preview_scan")
        ConfigAds.getInstance().loadFullAds(activity, "preview_back")
        layoutParams.gravity = Gravity.CENTER
        requireView().findViewById<FrameLayout>(R.id.root_view).layoutParams = layoutParams
        activity?.let {
            // The native ad container is hidden if the banner fails to load.
            ConfigAds.getInstance().loadCustomBannerAds(it,
                view?.findViewById<View>(R.id.main_ads_native) as? ViewGroup, "preview", onAdsFailToLoad = {
                    view?.findViewById<View>(R.id.main_ads_native)?.gone()
                })
        }

        previewMedia = arguments?.getParcelable("previewItem") as TimeWarpMedia?

        previewMedia?.let { selectedItem ->
            if (selectedItem.type == MediaType.TYPE_VIDEO.type) {
                val videoUri = (selectedItem.path)
                view?.findViewById<ImageView>(R.id.iv_preview)?.gone()
                // Releases any earlier player before replacing it, so repeated setup does not
                // leave an old instance holding resources.
                player?.release()
                player = SimpleExoPlayer.Builder(fragmentContext()).build().apply {
                    view?.findViewById<PlayerView>(R.id.player_view)?.useController = false

                    view?.findViewById<PlayerView>(R.id.player_view)?.player = this
                    // MP4 media item for the given video path
                    val uri = Uri.parse(videoUri)
                    // The MIME type is fixed to MP4 whatever the file extension is.
                    val mediaItem = MediaItem.Builder().setUri(uri).setMimeType("application/mp4").build()
                    setMediaItem(mediaItem)
                    prepare()
                    addListener(PlayerEventForwarder(this@PreviewFragment))
                    // 0 is ExoPlayer's REPEAT_MODE_OFF, so the video plays once.
                    repeatMode = 0
                }
            } else {
                // BitmapFactory returns null when the file cannot be decoded, which leaves the
                // image view empty.
                val imgPreview = BitmapFactory.decodeFile(selectedItem.path)
                requireView().findViewById<ImageView>(R.id.iv_preview).setImageBitmap(imgPreview)
                requireView().findViewById<PlayerView>(R.id.player_view).gone()
                requireView().findViewById<ImageView>(R.id.iv_play).gone()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_toolbar_title).text =
            getString(R.string.preview)
        requireView().findViewById<ImageView>(R.id.iv_toolbar_left)
            .setImageResource(R.drawable.ic_left_black)


    }

    override fun setupObservers() {

        // Created here, so seek and pause calls made before this point have no updater to cancel.
        progressUpdater = PlayerProgressUpdater(this)
        // Observed with the fragment as owner, not the view lifecycle, so the observer lasts until
        // onDestroy.
        viewModel.saveStateLiveData.observe(this, SaveStateObserver(this))


    }

    override fun onDestroy() {
        super.onDestroy()
        cancelProgressUpdates()
        player?.release()
        // Clears the shared LiveData so the next preview fragment does not react to this save's
        // stale state.
        viewModel.saveStateLiveData.value = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only stops the player here; the instance is kept until onDestroy releases it.
        player?.clearMediaItems()
        player?.stop()
        // Clear the auxiliary audio effect on the audio renderer
        player?.apply {
            // Effect id 0 with a send level of 0f detaches any auxiliary audio effect.
            val effectInfo = AuxEffectInfo(0, 0f)
            setAuxEffectInfo(effectInfo)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels updates before pausing so no update runs against a paused player.
        cancelProgressUpdates()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
    }

    fun pausePlayback() {
        player?.playWhenReady = false
        // Uses requireView, so it throws if called after the view is destroyed; startPlayback
        // instead tolerates a missing view.
        requireView().findViewById<ImageView>(R.id.iv_play)
            .setImageResource(R.drawable.ic_play)
    }

    fun startPlayback() {
        // Seeks first, so playback resumes from playbackPosition rather than from the player's
        // current position.
        player?.seekTo(playbackPosition)
        player?.playWhenReady = true
        view?.findViewById<ImageView>(R.id.iv_play)?.setImageResource(R.drawable.ic_pause)
    }

    fun cancelProgressUpdates() {
        if (progressUpdater != null) {
            // Removes only the pending posts of this runnable on this handler.
            handler.removeCallbacks(progressUpdater!!)
        }
    }

    fun fragmentContext(): Context = requireContext()

    fun requireHostActivity() = requireActivity()

    fun getHostActivity() = requireActivity()

    fun getShareContext(): Context = requireContext()

    fun requireHostContext(): Context = requireContext()

    fun getViewById(id: Int): View? = view?.findViewById(id)

    /** The toolbar's back arrow goes where the back key goes. */
    fun handleClick() {
        onBackPressed()
    }

    /**
     * Non-null only while disableBackHandling's dialog is showing.
     */
    var progressDialog: Dialog? = null

    /** While the file is saved or deleted, a modal progress dialog takes the back key. */
    fun disableBackHandling() {
        // Non-cancelable, so the back key cannot dismiss it; only hideProgress closes it.
        progressDialog = Dialog(fragmentContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun hideProgress() {
        // Safe to call repeatedly, since the field is nulled after dismissing.
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun dismissLoading() {
        hideProgress()
    }
}
