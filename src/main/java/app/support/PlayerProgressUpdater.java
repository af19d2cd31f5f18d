/*
 * Runnable that sets the host fragment's seek bar from the player position, then posts the host's
 * progressUpdater again after 10 ms. This makes it a self-repeating loop on the host's handler.
 */
package app.support;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.Player;

import android.os.Handler;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressUpdater implements Runnable
{
    public final PreviewFragment host;

    public PlayerProgressUpdater(final PreviewFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        PlayerView playerView = (PlayerView) host.getViewById(R.id.player_view);
        Player player;
        long duration;
        if (playerView != null && (player = playerView.getPlayer()) != null) {
            duration = ((SimpleExoPlayer) player).getDuration();
        } else {
            duration = 1L;
        }
        // A missing player or a non-positive duration becomes 1, which keeps the division below
        // from dividing by zero.
        if (duration <= 0L) {
            duration = 1L;
        }
        SeekBar seekBar = (SeekBar) host.getViewById(R.id.seekbar);
        PlayerView playerView2 = (PlayerView) host.getViewById(R.id.player_view);
        Player player2;
        long currentPosition;
        if (playerView2 != null && (player2 = playerView2.getPlayer()) != null) {
            currentPosition = ((SimpleExoPlayer) player2).getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        // Progress is position per thousand of duration; for example, 4500 ms of 9000 ms gives
        // 500. A missing player counts as position 0.
        seekBar.setProgress((int)(currentPosition * 1000L / duration));
        Handler handler = host.handler;
        Runnable progressUpdater = host.progressUpdater;
        // Throws if the host's progressUpdater is null, which ends the loop before reposting.
        Intrinsics.checkNotNull(progressUpdater);
        handler.postDelayed(progressUpdater, 10L);
    }
}
