/*
 * Player listener for a TrendingVideoFragment: it posts the fragment's hide-controls task when
 * playback starts, counts media item transitions to start a hint timer on the parent HostFragment,
 * reports the ready and ended states to the fragment while updating its isTracking flag, and shows
 * an error dialog on playback errors. Every other callback only calls Player.Listener's default
 * method.
 */
package app.support;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.metadata.Metadata;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.List;
import kotlin.jvm.internal.Ref.IntRef;

public final class PlayerEventListener implements Player.Listener {
  /**
   * Every callback reads or updates this fragment directly.
   */
  public final TrendingVideoFragment host;

  /**
   * Held by reference, so the code that created this IntRef shares the transition count with this
   * listener.
   */
  public final IntRef retryCounter;

  public PlayerEventListener(TrendingVideoFragment trendingVideoFragment, IntRef intRef) {
    host = trendingVideoFragment;
    retryCounter = intRef;
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    // A change to not playing does nothing here.
    if (isPlaying) {
      TrendingVideoFragment fragment = host;
      // Posting with a zero delay runs the task on a later turn of the fragment's handler, not
      // inside this callback; nothing is posted when no task is set.
      Runnable runnable = fragment.hideControlsTask;
      if (runnable != null) {
        fragment.handler.postDelayed(runnable, 0L);
      }
    }
  }

  /**
   * Like the other overrides that only call Player.Listener.super, this keeps the interface's
   * default behavior.
   */
  @Override
  public void onVideoSizeChanged(VideoSize videoSizeInfo) {
    Player.Listener.super.onVideoSizeChanged(videoSizeInfo);
  }

  @Override
  public void onMetadata(Metadata metadata) {
    Player.Listener.super.onMetadata(metadata);
  }


  @Override
  public void onSkipSilenceEnabledChanged(boolean z) {
    Player.Listener.super.onSkipSilenceEnabledChanged(z);
  }

  @Override
  public void onDeviceVolumeChanged(int i, boolean z) {
    Player.Listener.super.onDeviceVolumeChanged(i, z);
  }

  @Override
  public void onEvents(Player videoPlayer, Player.Events eventForwarder) {
    Player.Listener.super.onEvents(videoPlayer, eventForwarder);
  }


  @Override
  public void onIsLoadingChanged(boolean z) {
    Player.Listener.super.onIsLoadingChanged(z);
  }

  @Override
  public void onPlayWhenReadyChanged(boolean z, int i) {
    Player.Listener.super.onPlayWhenReadyChanged(z, i);
  }

  @Override
  public void onDeviceInfoChanged(DeviceInfo videoInfo) {
    Player.Listener.super.onDeviceInfoChanged(videoInfo);
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackFormat) {
    Player.Listener.super.onPlaybackParametersChanged(playbackFormat);
  }



  @Override
  public void onCues(List list) {
    Player.Listener.super.onCues(list);
  }

  @Override
  public void onLoadingChanged(boolean z) {
    Player.Listener.super.onLoadingChanged(z);
  }

  @Override
  public void onPlayerStateChanged(boolean z, int i) {
    Player.Listener.super.onPlayerStateChanged(z, i);
  }

  @Override
  public void onPositionDiscontinuity(int i) {
    Player.Listener.super.onPositionDiscontinuity(i);
  }

  @Override
  public void onRenderedFirstFrame() {
    Player.Listener.super.onRenderedFirstFrame();
  }

  @Override
  public void onRepeatModeChanged(int i) {
    Player.Listener.super.onRepeatModeChanged(i);
  }

  @Override
  public void onSeekProcessed() {
    Player.Listener.super.onSeekProcessed();
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean z) {
    Player.Listener.super.onShuffleModeEnabledChanged(z);
  }

  @Override
  public void onSurfaceSizeChanged(int i, int i2) {
    Player.Listener.super.onSurfaceSizeChanged(i, i2);
  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata mediaMetadata2) {
    Player.Listener.super.onMediaMetadataChanged(mediaMetadata2);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, int i) {
    Player.Listener.super.onTimelineChanged(timeline, i);
  }

  @Override
  public void onMediaItemTransition(MediaItem mediaEntry, int i) {
    // The count goes 0, 1, 2, 3 over successive transitions; the transition that finds 3 resets it
    // to 0 and starts the timer, so from 0 that is one trigger per four transitions.
    if (retryCounter.element == 3) {
      retryCounter.element = 0;
      Fragment parentFragment = host.getParentFragment();
      HostFragment hostFragment = null;

      // With a parent of any other type, or none, the counter is still reset but no timer starts.
      if (parentFragment instanceof HostFragment) {
        hostFragment = (HostFragment) parentFragment;
      }

      if (hostFragment != null) {
        hostFragment.startHintTimer(1000L);
      }
    } else {
      retryCounter.element++;
    }
  }

  @Override
  public void onPlaybackStateChanged(int i) {
    // 4 and 3 are Player.STATE_ENDED and Player.STATE_READY; the ended state leaves isTracking as
    // it was, while ready and every other state clear it.
    if (i == 4) {
      // This runs before isTracking is checked, so it is called whether or not tracking is on.
      host.onPlaybackEnded();
      if (host.isTracking) {
        return;
      }
    } else if (i == 3) {
      host.onPlaybackReady();
      host.isTracking = false;
    } else {
      host.isTracking = false;
    }
  }

  @Override
  public void onPlayerError(ExoPlaybackException playbackException) {
    // Every error builds and shows a new dialog; cancel has no action and the positive action
    // depends on the error code.
    // A page's earlier players keep reporting after the page has gone; there is nothing to show.
    if (!host.isAdded()) {
      return;
    }
    DiscardConfirmDialog discardConfirmDialog = new DiscardConfirmDialog();
    // requireContext throws on a detached fragment, which the isAdded check above rules out.
    discardConfirmDialog.create(host.requireContext());

    String string = host.getString(R.string.error);

    discardConfirmDialog.setTitle(string);
    discardConfirmDialog.setNegativeAction(host.getString(R.string.cancel), null);

    // A timeout (PlaybackException's code 1003 in later ExoPlayers) and a failed or timed-out
    // network connection (2001 and 2002), as ExoPlayer 2.14 reports them.
    if (playbackException.getCause() instanceof ExoTimeoutException) {
      String string2 = host.getString(R.string.wait_to_long);

      discardConfirmDialog.setDescription(string2);
      discardConfirmDialog.setPositiveAction(host.getString(R.string.skip), new NoOpConsumer());
    } else if (playbackException.getCause() instanceof HttpDataSource.HttpDataSourceException) {
      String string3 = host.getString(R.string.internet_check_it);

      discardConfirmDialog.setDescription(string3);
      discardConfirmDialog.setPositiveAction(
          host.getString(R.string.setting),
          new WifiSettingsAction(host)
      );
    } else {
      // Reached for any other cause, including a null one.
      String string4 = host.getString(R.string.restart_to_fix);

      discardConfirmDialog.setDescription(string4);
      discardConfirmDialog.setPositiveAction(
          host.getString(R.string.restart),
          new SplashRedirectListener(host)
      );
    }

    discardConfirmDialog.show();
  }


  @Override
  public void onPlaybackSuppressionReasonChanged(int i) {
    Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
  }

  @Override
  public void onPositionDiscontinuity(Player.PositionInfo positionInfo2, Player.PositionInfo positionInfo22, int i) {
    Player.Listener.super.onPositionDiscontinuity(positionInfo2, positionInfo22, i);
  }
}
