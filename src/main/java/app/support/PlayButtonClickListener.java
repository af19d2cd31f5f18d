/*
 * Toggles PreviewFragment playback when the play icon is clicked and animates the icon: fadeOut
 * after pausing, fadeIn after starting.
 */
package app.support;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.Player;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final Animation fadeOut;
    public final Animation fadeIn;

    /**
     * The first animation is shown on pause and the second on start; both objects are reused on
     * every click.
     */
    public PlayButtonClickListener(PreviewFragment previewFragment, Animation animation,
            Animation animation2) {
        this.fragment = previewFragment;
        this.fadeOut = animation;
        this.fadeIn = animation2;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment previewFragment = this.fragment;
        Animation animation = this.fadeOut;
        Animation animation2 = this.fadeIn;
        int i = PreviewFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(previewFragment, "this$0");
        Intrinsics.checkNotNullParameter(animation, "$fadeOut");
        Intrinsics.checkNotNullParameter(animation2, "$fadeIn");
        ((ImageView) previewFragment.getViewById(R.id.iv_play)).setAlpha(1.0f);
        ((ImageView) previewFragment.getViewById(R.id.iv_play)).clearAnimation();
        Player player = previewFragment.player;
        // A null player counts as not playing, so the click starts playback; a non-null player
        // must be a SimpleExoPlayer or the cast throws.
        if (player != null ? ((SimpleExoPlayer) player).isPlaying() : false) {
            previewFragment.pausePlayback();
            ((ImageView) previewFragment.getViewById(R.id.iv_play)).startAnimation(animation);
            return;
        }
        // This point is reached when the player is not playing or is null. The icon's alpha was
        // reset to 1 and any running animation was cleared first, so the new fade starts from full
        // opacity.
        previewFragment.startPlayback();
        ((ImageView) previewFragment.getViewById(R.id.iv_play)).startAnimation(animation2);
    }
}
