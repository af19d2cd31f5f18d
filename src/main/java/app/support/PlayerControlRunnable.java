/*
 * Runnable that calls n() on the held PlayerControlView each time it runs.
 */
package app.support;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {

    public final PlayerControlView view;

    @Override
    public final void run() {
        PlayerControlView view = this.view;
        int i = PlayerControlView.a;
        view.n();
    }

    public PlayerControlRunnable(PlayerControlView playerControlView) {
        this.view = playerControlView;
    }

}
