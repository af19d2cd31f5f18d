package app.support;

import android.view.View;

import com.google.android.exoplayer2.Player;

/** The play mark of a trending page: a playing video pauses, a paused one plays. */
public final class PlayClickListener implements View.OnClickListener {
    public final TrendingVideoFragment fragment;

    public PlayClickListener(TrendingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Player player = fragment.player;
        if (player != null && player.getPlayWhenReady()) {
            fragment.resetPlayButton();
        } else {
            fragment.showPlayerOrAd();
        }
    }
}
