/*
 * Runnable that moves the trending seek bar to the player's current position and then posts the
 * host's hideControlsTask on the host handler after 10 ms. Views come from the host's view cache,
 * and a missing view or player falls back to default values.
 */
package app.support;

import android.os.Handler;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Runnable {
    public final TrendingVideoFragment host;

    public ProgressUpdater(TrendingVideoFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SeekBar seekBar = (SeekBar)this.host.getCachedView(R.id.trending_seekbar);
        if (seekBar != null) {
            PlayerView playerView = (PlayerView)this.host.getCachedView(R.id.trending_player_view);
            Player player;
            long position;
            if (playerView != null && (player = playerView.getPlayer()) != null) {
                position = player.getCurrentPosition();
            } else {
                position = 0L;
            }
            // Progress is position times 1000 divided by duration: at 5000 ms of 20000 ms, 5000000
            // / 20000 sets progress 250. Without a player, a position of 0 over a duration of 1
            // gives 0.
            long scaledPosition = position * 1000;
            PlayerView durationView = (PlayerView)this.host.getCachedView(R.id.trending_player_view);
            Player durationPlayer;
            long duration;
            if (durationView != null && (durationPlayer = durationView.getPlayer()) != null) {
                duration = durationPlayer.getDuration();
            } else {
                duration = 1L;
            }
            seekBar.setProgress((int)(scaledPosition / duration));
        }

        // The post happens even when the seek bar is absent; checkNotNull throws if
        // hideControlsTask is null.
        TrendingVideoFragment host = this.host;
        Handler handler = host.handler;
        Runnable task = host.hideControlsTask;
        Intrinsics.checkNotNull(task);
        handler.postDelayed(task,  10L);
    }
}
