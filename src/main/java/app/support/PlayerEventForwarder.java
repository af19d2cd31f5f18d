package app.support;

import android.os.Handler;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelection;

/**
 * Only the playing-state and playback-state callbacks act on the fragment. Every other callback is
 * passed unchanged to PlayerListenerDefaults.
 */
public final class PlayerEventForwarder implements ExoPlayer.EventListener {
    public final PreviewFragment fragment;

    public PlayerEventForwarder(PreviewFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Playback starting posts the progress updater with no delay. Playback stopping does not
        // cancel the updater here.
        if (isPlaying) {
            PreviewFragment fragment2 = this.fragment;
            // A fragment without a progress updater gets no progress posts.
            Runnable progressUpdater = fragment2.progressUpdater;
            if (progressUpdater != null) {
                Handler handler = fragment2.handler;
                KotlinChecks.checkNotNull(progressUpdater);
                handler.postDelayed(progressUpdater, 0L);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState) {
        // 4: playback has ended, rewind to the start
        if (playbackState == 4) {
            // The stored position is reset even if the player is null. The seek only happens when
            // a player exists.
            this.fragment.playbackPosition = 0L;
            Player player = this.fragment.player;
            if (player != null) {
                ((ExoPlayerWrapper) player).seekTo(0L);
            }
            // Progress updates are cancelled once playback has ended and rewound.
            this.fragment.cancelProgressUpdates();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSizeInfo videoSize) {
        PlayerListenerDefaults.onVideoSizeChanged(this, videoSize);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        PlayerListenerDefaults.onMetadata(this, metadata);
    }

    @Override
    public void onCueGroupChanged(CueGroup cueGroup) {
        PlayerListenerDefaults.onCueGroupChanged(this, cueGroup);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        PlayerListenerDefaults.onSkipSilenceEnabledChanged(this, enabled);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerListenerDefaults.onDeviceVolumeChanged(this, volume, muted);
    }

    /**
     * The combined events callback is also left to the defaults, so the handling above is not
     * duplicated here.
     */
    @Override
    public void onEvents(ExoPlayer player, EventForwarder events) {
        PlayerListenerDefaults.onEvents(this, player, events);
    }

    @Override
    public void onPlaybackErrorInfoChanged(PlaybackErrorInfo errorInfo) {
        PlayerListenerDefaults.onPlaybackErrorInfoChanged(this, errorInfo);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void onVideoInfoChanged(VideoInfo videoInfo) {
        PlayerListenerDefaults.onVideoInfoChanged(this, videoInfo);
    }

    @Override
    public void onPlaybackFormatChanged(PlaybackFormat format) {
        PlayerListenerDefaults.onPlaybackFormatChanged(this, format);
    }

    @Override
    public void onTrackSelectionChanged(TrackSelection trackSelection) {
        PlayerListenerDefaults.onTrackSelectionChanged(this, trackSelection);
    }

    @Override
    public void onCueListChanged(CueList cueList) {
        PlayerListenerDefaults.onCueListChanged(this, cueList);
    }

    @Override
    public void onCues(List list) {
        PlayerListenerDefaults.onCues(this, list);
    }

    /**
     * Both this callback and onIsLoadingChanged exist, and each is delegated separately.
     */
    @Override
    public void onLoadingChanged(boolean b) {
        PlayerListenerDefaults.onLoadingChanged(this, b);
    }

    /**
     * This single-argument overload and the three-argument overload below are both forwarded.
     * Neither one calls the other.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerListenerDefaults.onRenderedFirstFrame(this);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        PlayerListenerDefaults.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        PlayerListenerDefaults.onSeekProcessed(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        PlayerListenerDefaults.onShuffleModeEnabledChanged(this, shuffleModeEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        PlayerListenerDefaults.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata2 metadata) {
        PlayerListenerDefaults.onMediaMetadataChanged(this, metadata);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        PlayerListenerDefaults.onTimelineChanged(this, timeline, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerListenerDefaults.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        PlayerListenerDefaults.onPlaybackStateChanged(this, state);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        PlayerListenerDefaults.onPlayerError(this, error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        PlayerListenerDefaults.onPlayerErrorChanged(this, error);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, reason);
    }

    @Override
    public void onPositionDiscontinuity(PositionInfo2 oldPosition, PositionInfo2 newPosition, int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }
}
