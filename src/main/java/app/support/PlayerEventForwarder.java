/*
 * Connects an ExoPlayer's events to a PreviewFragment's progress display and stored position. When
 * playback starts, the fragment's progress updater, if any, is posted to the fragment's handler
 * with no delay. When playback ends, the stored position is reset to zero, the player seeks back
 * to the start and progress updates are cancelled.
 */
package app.support;

import com.google.android.exoplayer2.SimpleExoPlayer;

import android.os.Handler;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the playing-state and playback-state callbacks act on the fragment. Every other callback is
 * left to the listener's defaults, which do nothing.
 */
public final class PlayerEventForwarder implements ExoPlayer.EventListener {
    public final PreviewFragment fragment;

    public PlayerEventForwarder(PreviewFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Nothing happens here when playback stops; updates are cancelled only in the ended state
        // handled below.
        if (isPlaying) {
            PreviewFragment fragment2 = this.fragment;
            // A null updater means nothing is posted, which is why the checkNotNull that follows
            // cannot fail.
            Runnable progressUpdater = fragment2.progressUpdater;
            if (progressUpdater != null) {
                Handler handler = fragment2.handler;
                Intrinsics.checkNotNull(progressUpdater);
                // A zero delay still queues the updater on the handler instead of running it
                // inside this callback.
                handler.postDelayed(progressUpdater, 0L);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean isPlaying, int playbackState) {
        // 4: playback has ended, rewind to the start
        if (playbackState == 4) {
            // The fragment's stored position is cleared along with the player's, so both agree on
            // 0.
            this.fragment.playbackPosition = 0L;
            Player player = this.fragment.player;
            // If the player is null the seek is skipped, but the position reset and the cancel
            // still run; a non-null player is cast to SimpleExoPlayer.
            if (player != null) {
                ((SimpleExoPlayer) player).seekTo(0L);
            }
            this.fragment.cancelProgressUpdates();
        }
    }





























}
