/*
 * Shows one preview item from the arguments. An item whose type equals MediaType.TYPE_AD gets a
 * full-screen native ad view; any other item gets a looping ExoPlayer that starts paused.
 * setupListeners wires the back, share, seek bar and play controls, and showPlayerOrAd and
 * resetPlayButton switch between the playing and paused UI. requestPermission and
 * playNextPermission walk permissionList in order, then show a delayed full-screen ad whose action
 * is OpenTrendingFragmentLambda. Views are looked up through viewCache.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdmobFullScreenView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.ImmutableList;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.TrendingVideo;
import com.valsanor.timewarp.model.dto.MediaType;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TrendingVideoFragment extends BaseFragment {
    /**
     * Null when the arguments are missing or hold no previewItem; then no player is built and no
     * texts are filled.
     */
    public TimeWarpMedia previewItem;
    /**
     * Reset to false in onDestroyView; no code in this class sets it to true.
     */
    public boolean isAdsShown;
    /**
     * Built in initData only for non-ad items, so it stays null for ad items and most uses check
     * it for null first.
     */
    public Player player;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Position in milliseconds, set from the seek bar or the player and reset to 0 when playback
     * ends.
     */
    public long playbackPosition;
    /**
     * Created in setupViews; cancelHideTask does nothing while it is still null.
     */
    public Runnable hideControlsTask;
    /**
     * Bound to the Looper of the thread that builds the fragment; building it on a thread with no
     * Looper fails at checkNotNull.
     */
    public final Handler handler;
    public boolean isTracking;
    /**
     * Order matters: playNextPermission asks for the entry after currentPermission, and reaching
     * the last entry moves on to the full-screen ad.
     */
    public ArrayList<String> permissionList;
    public Map<Integer, View> viewCache;
    /**
     * Starts at CAMERA, which is index 2. A chain started by playNextPermission alone therefore
     * asks for RECORD_AUDIO next, and requestPermission overwrites this value.
     */
    public String currentPermission;

    public static final int INITIAL_INDEX = 0;

    public TrendingVideoFragment() {
        // The layout resource is handed to BaseFragment.
        super(R.layout.fragment_watch_trending_video);
        this.viewCache = new LinkedHashMap();
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        this.handler = new Handler(looper);
        this.currentPermission = "android.permission.CAMERA";
        this.permissionList = CollectionsKt.arrayListOf(new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
        });
    }

    /**
     * Rejects a null item, then stores it under "previewItem", the key initData reads back.
     */
    public static final TrendingVideoFragment newInstance(TimeWarpMedia timeWarpMedia) {
        Intrinsics.checkNotNullParameter(timeWarpMedia, "previewItem");
        TrendingVideoFragment playVideoFragment = new TrendingVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("previewItem", timeWarpMedia);
        playVideoFragment.setArguments(bundle);
        return playVideoFragment;
    }

    @Override
    public void setupListeners() {
        // requestPermission's launch branch does nothing until this launcher is registered.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));
        ((ImageView) getCachedView(R.id.iv_back)).setOnClickListener(new BackPressClickListener(this));

        ((LinearLayout) getCachedView(R.id.ln_trending_scan_now)).setOnClickListener(new ShareClickListener(this));
        // Remembers whether playback was running when the user started seeking
        final BooleanRef wasPlaying = new BooleanRef();
        ((SeekBar) getCachedView(R.id.trending_seekbar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekbar");
                TrendingVideoFragment playVideoFragment = TrendingVideoFragment.this;
                float progress = ((float) seekBar.getProgress()) * 1.0f;
                Player player = TrendingVideoFragment.this.player;
                Intrinsics.checkNotNull(player);
                playVideoFragment.playbackPosition = (long) ((progress / ((float) seekBar.getMax())) * ((Player) player).getDuration());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Player player = TrendingVideoFragment.this.player;
                wasPlaying.element = player != null && ((Player) player).isPlaying();
                TrendingVideoFragment.this.cancelHideTask();
                TrendingVideoFragment.this.resetPlayButton();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekbar");
                float progress = ((float) seekBar.getProgress()) * 1.0f;
                Player currentPlayer = TrendingVideoFragment.this.player;
                if (currentPlayer != null) {
                    long position = (long) ((progress / ((float) seekBar.getMax())) * ((Player) currentPlayer).getDuration());
                    ((Player) currentPlayer).seekTo(position);
                }
                if (wasPlaying.element) {
                    TrendingVideoFragment.this.showPlayerOrAd();
                }
            }
        });
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        long offset = 500;
        alphaAnimation.setStartOffset(offset);
        alphaAnimation.setDuration(offset);
        alphaAnimation.setFillAfter(true);
        boolean playing = false;
        // The play icon is hidden only when a player already exists and is set to play when ready;
        // otherwise its alpha is left as it is.
        if (this.player != null && ((Player) player).getPlayWhenReady()) {
            playing = true;
        }
        if (playing) {
            ((ImageView) getCachedView(R.id.iv_trending_play)).setAlpha(0.0f);
        }

        ((ImageView) getCachedView(R.id.iv_trending_play)).setOnClickListener(new PlayClickListener(this));
    }

    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        Unit unit = null;
        if (!(activity == null)) {
            ConfigAds configAds = ConfigAds.getInstance();

            // Handed to loadCustomBannerAds; when ConfigAds invokes it, it hides main_ads_native
            // if that view exists.
            final class NativeAdsCallback extends Lambda implements Function0 {

                NativeAdsCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    TrendingVideoFragment playVideoFragment = TrendingVideoFragment.this;
                    View cachedView = playVideoFragment.getCachedView(R.id.main_ads_native);
                    if (cachedView != null) {
                        ViewUtils.hide(cachedView);
                    }
                    return Unit.INSTANCE;
                }
            }

            View cachedView = getCachedView(R.id.main_ads_banner);
            // The banner container goes in as null when the cached view is missing or is not a
            // ViewGroup.
            configAds.loadCustomBannerAds(activity, cachedView instanceof ViewGroup ? (ViewGroup) cachedView : null, "trending_preview_item", "trending", com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType.NORMAL_LAYOUT, new NativeAdsCallback(), null);
        }
        Bundle arguments = getArguments();
        TimeWarpMedia timeWarpMedia = (TimeWarpMedia) (arguments != null ? arguments.getParcelable("previewItem") : null);
        this.previewItem = timeWarpMedia;
        if (timeWarpMedia != null) {
            // Ad items get no player: the scan row and the play button are hidden, and the
            // full-screen native view's title turns white.
            if (timeWarpMedia.getType() == MediaType.TYPE_AD.getType()) {
                LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.ln_trending_view_scan);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "ln_trending_view_scan");
                ViewUtils.hide(linearLayout);
                ImageView imageView = (ImageView) getCachedView(R.id.iv_trending_play);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_trending_play");
                ViewUtils.hide(imageView);
                ((NativeAdmobFullScreenView) getCachedView(R.id.mainFull_ads_native)).setTitleTextColor(R.color.white);
            } else {
                // For other items the player is built, given the media, prepared and left paused
                // until showPlayerOrAd sets playWhenReady to true.
                Player createdPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
                this.player = createdPlayer;
                // Shared with PlayerEventListener as a mutable int; this class never reads it.
                IntRef intRef = new IntRef();
                ((Player) createdPlayer).addListener(new PlayerEventListener(this, intRef));
                Uri parse = Uri.parse(timeWarpMedia.getPath());
                // A fixed "application/mp4" MIME type is set, whatever the path's extension.
                MediaItem mediaItem = new MediaItem.Builder().setUri(parse).setMimeType("application/mp4").build();
                Intrinsics.checkNotNullExpressionValue(mediaItem, "Builder()\n            .s\u2026MP4)\n            .build()");
                Player mediaPlayer = this.player;
                if (mediaPlayer != null) {
                    ((Player) mediaPlayer).setMediaItem(mediaItem);
                }
                Player preparedPlayer = this.player;
                if (preparedPlayer != null) {
                    ((Player) preparedPlayer).prepare();
                }
                Player pausedPlayer = this.player;
                if (pausedPlayer != null) {
                    ((Player) pausedPlayer).setPlayWhenReady(false);
                }
                Player loopingPlayer = this.player;
                if (loopingPlayer != null) {
                    ((Player) loopingPlayer).setRepeatMode(2);
                }
                PlayerView playerView = (PlayerView) getCachedView(R.id.trending_player_view);
                Intrinsics.checkNotNullExpressionValue(playerView, "trending_player_view");
                ViewUtils.show(playerView);
                ImageView imageView2 = (ImageView) getCachedView(R.id.iv_trending_play);
                Intrinsics.checkNotNullExpressionValue(imageView2, "iv_trending_play");
                ViewUtils.show(imageView2);
                TimeWarpMedia currentItem = this.previewItem;
                // Only a TrendingVideo has a description and credit. Any other item leaves unit
                // null, and the check below then hides the credit line.
                TrendingVideo trendingVideo = currentItem instanceof TrendingVideo ? (TrendingVideo) currentItem : null;
                if (trendingVideo != null) {
                    TextView textView = (TextView) getCachedView(R.id.tv_video_des);
                    CharSequence description = trendingVideo.getDescription();
                    // An empty description falls back to the have_you_tried_this_filter_yet
                    // string.
                    if (description.length() == 0) {
                        String string = getString(R.string.have_you_tried_this_filter_yet);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.have_you_tried_this_filter_yet)");
                        description = string;
                    }
                    textView.setText(description);
                    ((TextView) getCachedView(R.id.tv_video_credit)).setText(getString(R.string.create_by_s_on_s, new Object[]{trendingVideo.getAuthor(), trendingVideo.getPlatform()}));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    TextView textView2 = (TextView) getCachedView(R.id.tv_video_credit);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_video_credit");
                    ViewUtils.hide(textView2);
                }
            }
        }
        // Runs for every item, including when getActivity() returned null above.
        ConfigAds.getInstance().loadFullAds(getActivity(), "scan_trending", com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, "scan_trending", true);
    }

    @Override
    public void setupViews() {
        // The runnable must exist before cancelHideTask can remove its pending posts.
        this.hideControlsTask = new ProgressUpdater(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHideTask();
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            ((Player) currentPlayer).release();
        }
    }

    @Override
    public void onDestroyView() {
        // The cached views belong to the view hierarchy now destroyed. Clearing the cache makes a
        // later view look its views up again instead of reusing dead ones.
        super.onDestroyView();
        this.isAdsShown = false;
        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelHideTask();
        resetPlayButton();
    }

    /**
     * Finds currentPermission in the list. If a later entry exists, that entry is requested: at
     * index 2 it asks for index 3. A value not in the list gives -1 and starts at index 0. At the
     * last index (3 of 4) it sets the full-screen ad's delayed action and shows that ad after 500
     * ms. Both branches need an attached activity and do nothing otherwise.
     */
    public final void playNextPermission() {
        int indexOf = this.permissionList.indexOf(this.currentPermission);
        if (indexOf < this.permissionList.size() - 1) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Object obj = this.permissionList.get(indexOf + 1);
                Intrinsics.checkNotNullExpressionValue(obj, "listRequestPermission[index + 1]");
                requestPermission(activity, (String) obj);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (!(activity == null)) {
                ConfigAds.getInstance().mFullAdsDelayAction = new CommonAdsAction(new OpenTrendingFragmentLambda(this));
                ConfigAds.getInstance().showFullAdsDelay(activity, "scan_trending", "scan_trending", 500L);
            }
        }
    }

    /**
     * Records the permission first so the chain can find its place. A granted permission (value 0,
     * PERMISSION_GRANTED) moves straight to the next one. If a rationale is due, a dialog is
     * shown. Otherwise the system prompt opens through permissionLauncher.
     */
    public final void requestPermission(Activity activity, String str) {
        this.currentPermission = str;
        if (ContextCompat.checkSelfPermission(requireContext(), str) == 0) {
            playNextPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
            // Deny goes to DismissClickListener; Allow hands the activity and this fragment to
            // PermissionRequestClickListener.
            new AlertDialog.Builder(requireContext()).setTitle("Request permission").setMessage("You need to allow").setPositiveButton("Allow", new PermissionRequestClickListener(activity, this)).setNegativeButton("Deny", DismissClickListener.INSTANCE).show();
        } else {
            ActivityResultLauncher<String> activityResultLauncher = this.permissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(str);
            }
        }
    }

    /**
     * Same type test that showPlayerOrAd makes inline; false when there is no item.
     */
    public final boolean isAdMedia() {
        TimeWarpMedia timeWarpMedia = this.previewItem;
        return timeWarpMedia != null && timeWarpMedia.getType() == MediaType.TYPE_AD.getType();
    }

    /**
     * Each view is null-checked, so this is also safe when the view is gone, as in onPause.
     */
    public final void resetPlayButton() {
        Player currentPlayer = this.player;
        if (currentPlayer != null) {
            ((Player) currentPlayer).setPlayWhenReady(false);
        }
        ImageView imageView = (ImageView) getCachedView(R.id.iv_trending_play);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_play);
        }
        ImageView imageView2 = (ImageView) getCachedView(R.id.iv_trending_play);
        if (imageView2 != null) {
            imageView2.setAlpha(1.0f);
        }
    }

    /**
     * For ad items it shows the full-screen native view and posts DelayedAdRunnable on it after
     * 250 ms. For other items it hides that view, attaches the player to the player view and
     * starts playback.
     */
    public final void showPlayerOrAd() {
        TimeWarpMedia timeWarpMedia = this.previewItem;
        boolean adMedia = false;
        if (timeWarpMedia != null && timeWarpMedia.getType() == MediaType.TYPE_AD.getType()) {
            adMedia = true;
        }
        if (adMedia) {
            NativeAdmobFullScreenView nativeAdmobFullScreenView = (NativeAdmobFullScreenView) getCachedView(R.id.mainFull_ads_native);
            if (nativeAdmobFullScreenView != null) {
                ViewUtils.show((View) nativeAdmobFullScreenView);
            }
            NativeAdmobFullScreenView nativeAdmobFullScreenView2 = (NativeAdmobFullScreenView) getCachedView(R.id.mainFull_ads_native);
            if (nativeAdmobFullScreenView2 != null) {
                nativeAdmobFullScreenView2.postDelayed(new DelayedAdRunnable(this), 250);
            }
        } else {
            NativeAdmobFullScreenView nativeAdmobFullScreenView3 = (NativeAdmobFullScreenView) getCachedView(R.id.mainFull_ads_native);
            if (nativeAdmobFullScreenView3 != null) {
                ViewUtils.hide(nativeAdmobFullScreenView3);
            }
            PlayerView playerView = (PlayerView) getCachedView(R.id.trending_player_view);
            if (playerView != null) {
                // The built-in controller is turned off; the play icon and the seek bar are the
                // only controls.
                playerView.setUseController(false);
            }
            PlayerView playerView2 = (PlayerView) getCachedView(R.id.trending_player_view);
            if (playerView2 != null) {
                playerView2.setPlayer(this.player);
            }
            Player currentPlayer = this.player;
            if (currentPlayer != null) {
                ((Player) currentPlayer).setPlayWhenReady(true);
            }
            // While playing, the icon becomes the pause image with alpha 0, so it is invisible
            // until resetPlayButton restores it.
            ImageView imageView = (ImageView) getCachedView(R.id.iv_trending_play);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_pause);
            }
            ImageView imageView2 = (ImageView) getCachedView(R.id.iv_trending_play);
            if (imageView2 != null) {
                imageView2.setAlpha(0.0f);
            }
        }
    }

    /** Ready to play: the position the page keeps is the player's. */
    public final void onPlaybackReady() {
        Player currentPlayer = this.player;
        // Falls back to 0 when no player exists, as for ad items.
        this.playbackPosition = currentPlayer != null ? currentPlayer.getCurrentPosition() : 0L;
    }

    /** Played to the end: back at the start, and the seek bar stops following. */
    public final void onPlaybackEnded() {
        this.playbackPosition = 0L;
        cancelHideTask();
    }

    /**
     * removeCallbacks drops every pending post of this runnable on the handler.
     */
    public final void cancelHideTask() {
        Runnable runnable = this.hideControlsTask;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up under the fragment's root view and caches
     * it. It returns null, and caches nothing, before the view exists or when the id is absent.
     */
    public View getCachedView(int i) {
        View view;
        View view2 = this.viewCache.get(i);
        if (view2 != null) {
            return view2;
        }
        View view3 = getView();
        if (view3 != null && (view = view3.findViewById(i)) != null) {
            this.viewCache.put(i, view);
            return view;
        }
        return null;
    }
}
