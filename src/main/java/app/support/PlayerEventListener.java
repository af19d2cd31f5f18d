package app.support;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.List;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Only play start, item transition, playback state and errors act on the host fragment.
 */
public final class PlayerEventListener implements VideoPlayer.CueListener {
  public final TrendingVideoFragment host;

  /**
   * Mutable holder passed in by the creator; updates here are seen by anyone holding the same
   * IntRef.
   */
  public final IntRef retryCounter;

  public PlayerEventListener(TrendingVideoFragment trendingVideoFragment, IntRef intRef) {
    host = trendingVideoFragment;
    retryCounter = intRef;
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    // Only a start schedules the host's runnable; a stop posts nothing and cancels no earlier
    // post.
    if (isPlaying) {
      TrendingVideoFragment fragment = host;
      Runnable runnable = fragment.playbackRunnable;
      if (runnable != null) {
        // A zero delay still goes through the handler queue, so the runnable runs later, not
        // inside this callback.
        fragment.handler.postDelayed(runnable, 0L);
      }
    }
  }

  /**
   * This and the other plain overrides only forward to the interface defaults.
   */
  @Override
  public void onVideoSizeInfoChanged(VideoSizeInfo videoSizeInfo) {
    VideoPlayer.CueListener.super.onVideoSizeInfoChanged(videoSizeInfo);
  }

  @Override
  public void onMetadata(Metadata metadata) {
    VideoPlayer.CueListener.super.onMetadata(metadata);
  }

  @Override
  public void onCueGroupInfoChanged(CueGroupInfo cueGroupInfo) {
    VideoPlayer.CueListener.super.onCueGroupInfoChanged(cueGroupInfo);
  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean z) {
    VideoPlayer.CueListener.super.onSkipSilenceEnabledChanged(z);
  }

  @Override
  public void onDeviceVolumeChanged(int i, boolean z) {
    VideoPlayer.CueListener.super.onDeviceVolumeChanged(i, z);
  }

  @Override
  public void onEvents(VideoPlayer videoPlayer, EventForwarder eventForwarder) {
    VideoPlayer.CueListener.super.onEvents(videoPlayer, eventForwarder);
  }

  @Override
  public void onPlaybackErrorInfoChanged(PlaybackErrorInfo playbackErrorInfo) {
    VideoPlayer.CueListener.super.onPlaybackErrorInfoChanged(playbackErrorInfo);
  }

  @Override
  public void onIsLoadingChanged(boolean z) {
    VideoPlayer.CueListener.super.onIsLoadingChanged(z);
  }

  @Override
  public void onPlayWhenReadyChanged(boolean z, int i) {
    VideoPlayer.CueListener.super.onPlayWhenReadyChanged(z, i);
  }

  @Override
  public void onVideoInfoChanged(VideoInfo videoInfo) {
    VideoPlayer.CueListener.super.onVideoInfoChanged(videoInfo);
  }

  @Override
  public void onPlaybackFormatChanged(PlaybackFormat playbackFormat) {
    VideoPlayer.CueListener.super.onPlaybackFormatChanged(playbackFormat);
  }

  @Override
  public void onTrackSelectionInfoChanged(TrackSelectionInfo trackSelectionInfo) {
    VideoPlayer.CueListener.super.onTrackSelectionInfoChanged(trackSelectionInfo);
  }

  @Override
  public void onCueListChanged(CueList cueList) {
    VideoPlayer.CueListener.super.onCueListChanged(cueList);
  }

  @Override
  public void onCues(List list) {
    VideoPlayer.CueListener.super.onCues(list);
  }

  @Override
  public void onLoadingChanged(boolean z) {
    VideoPlayer.CueListener.super.onLoadingChanged(z);
  }

  @Override
  public void onPlayerStateChanged(boolean z, int i) {
    VideoPlayer.CueListener.super.onPlayerStateChanged(z, i);
  }

  @Override
  public void onPositionDiscontinuity(int i) {
    VideoPlayer.CueListener.super.onPositionDiscontinuity(i);
  }

  @Override
  public void onRenderedFirstFrame() {
    VideoPlayer.CueListener.super.onRenderedFirstFrame();
  }

  @Override
  public void onRepeatModeChanged(int i) {
    VideoPlayer.CueListener.super.onRepeatModeChanged(i);
  }

  @Override
  public void onSeekProcessed() {
    VideoPlayer.CueListener.super.onSeekProcessed();
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean z) {
    VideoPlayer.CueListener.super.onShuffleModeEnabledChanged(z);
  }

  @Override
  public void onSurfaceSizeChanged(int i, int i2) {
    VideoPlayer.CueListener.super.onSurfaceSizeChanged(i, i2);
  }

  @Override
  public void onMediaMetadataChanged(MediaMetadata2 mediaMetadata2) {
    VideoPlayer.CueListener.super.onMediaMetadataChanged(mediaMetadata2);
  }

  @Override
  public void onTimelineChanged(MediaTimeline timeline, int i) {
    VideoPlayer.CueListener.super.onTimelineChanged(timeline, i);
  }

  @Override
  public void onMediaEntryTransition(MediaEntry mediaEntry, int i) {
    // Every fourth transition resets the counter and asks the parent for a 1000 ms hint timer;
    // from 0, transitions one to three only increment it.
    if (retryCounter.element == 3) {
      retryCounter.element = 0;
      Fragment parentFragment = host.getParentFragment();
      HostFragment hostFragment = null;

      // When the parent is not a HostFragment no hint is started, but the counter is still reset.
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
    // The ended state leaves isTracking as it was; ready and every other state clear it, with
    // ready first notifying the host.
    if (i == 4) {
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
  public void onPlayerError(PlaybackException playbackException) {
    // Every error builds and shows a new dialog; cancel has no action and the positive action
    // depends on the error code.
    DiscardConfirmDialog discardConfirmDialog = new DiscardConfirmDialog();

    String string = host.getString(R.string.error);

    discardConfirmDialog.setTitle(string);
    discardConfirmDialog.setNegativeAction(host.getString(R.string.cancel), null);

    // In ExoPlayer's PlaybackException, 1003 is the timeout code, and 2001 and 2002 are network
    // connection failure and timeout.
    if (playbackException.errorCode == 1003) {
      String string2 = host.getString(R.string.wait_to_long);

      discardConfirmDialog.setDescription(string2);
      // Skip is given a no-op action.
      discardConfirmDialog.setPositiveAction(host.getString(R.string.skip), new NoOpConsumer());
    } else if (playbackException.errorCode == 2001 || playbackException.errorCode == 2002) {
      String string3 = host.getString(R.string.internet_check_it);

      discardConfirmDialog.setDescription(string3);
      discardConfirmDialog.setPositiveAction(
          host.getString(R.string.setting),
          new WifiSettingsAction(host)
      );
    } else {
      // Any other code offers a restart through the splash redirect.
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
  public void onPlayerErrorChanged(PlaybackException playbackException) {
    VideoPlayer.CueListener.super.onPlayerErrorChanged(playbackException);
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int i) {
    VideoPlayer.CueListener.super.onPlaybackSuppressionReasonChanged(i);
  }

  @Override
  public void onPositionDiscontinuity(PositionInfo2 positionInfo2, PositionInfo2 positionInfo22, int i) {
    VideoPlayer.CueListener.super.onPositionDiscontinuity(positionInfo2, positionInfo22, i);
  }
}
