/*
 * A repeating task that sets a fragment's seek bar to the player's position as a fraction of its
 * duration. It then reposts the fragment's progress task after a 10 ms delay. Views come through
 * the fragment's cached lookup. The repost happens even when the seek bar is missing, so a missing
 * view doesn't end the loop.
 */
package app.support;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.Player;

import android.os.Handler;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.ExoPlayer;

public final class SeekBarProgressUpdater implements Runnable {
    public final WatchVideoFragment owner;

    public SeekBarProgressUpdater(WatchVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        long position;
        long duration;
        SeekBar seekBar = (SeekBar) owner._$_findCachedViewById(R.id.seekbar);
        if (seekBar != null) {
            PlayerView playerView = (PlayerView) owner._$_findCachedViewById(R.id.player_view);
            if (playerView == null) {
                // With no player view or no player, position is 0 and duration 1, so the progress
                // works out to 0.
                position = 0;
            } else {
                Player player = playerView.getPlayer();
                if (player == null) {
                    position = 0;
                } else {
                    position = ((SimpleExoPlayer) player).getCurrentPosition();
                }
            }
            // Progress is in thousandths of the duration; for example, 15,000 ms into a 60,000 ms
            // video gives 15,000,000 / 60,000 = 250.
            long scaledPosition = position * ((long) 1000);
            PlayerView playerView2 = (PlayerView) owner._$_findCachedViewById(R.id.player_view);
            if (playerView2 == null) {
                duration = 1;
            } else {
                Player player2 = playerView2.getPlayer();
                if (player2 == null) {
                    duration = 1;
                } else {
                    duration = ((SimpleExoPlayer) player2).getDuration();
                }
            }
            long progress = scaledPosition / duration;
            seekBar.setProgress((int) progress);
        }
        Handler handler = owner.handler;
        Runnable runnable = owner.progressTask;
        Intrinsics.checkNotNull(runnable);
        // This posts the fragment's stored progress task rather than this instance, and the check
        // throws if that field is null.
        handler.postDelayed(runnable, (long) 10);
    }
}
