/*
 * Click handler for the play icon in WatchVideoFragment. It first resets the icon to fully opaque
 * and stops any running animation. It then pauses and fades the icon out if the player is playing,
 * or resumes and fades it in otherwise.
 */
package app.support;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class PlayButtonClickListener2 implements View.OnClickListener {
    public final /* synthetic */ WatchVideoFragment f$0;
    public final /* synthetic */ Animation f$1;
    public final /* synthetic */ Animation f$2;

    public /* synthetic */ PlayButtonClickListener2(WatchVideoFragment watchVideoFragment, Animation animation, Animation animation2) {
        this.f$0 = watchVideoFragment;
        this.f$1 = animation;
        this.f$2 = animation2;
    }

    @Override
    public final void onClick(View view) {
        WatchVideoFragment watchVideoFragment = this.f$0;
        Animation animation = this.f$1;
        Animation animation2 = this.f$2;
        int i = WatchVideoFragment.defaultState;
        // The captured values are checked by name: f$1 is the fade-out animation and f$2 the
        // fade-in.
        Intrinsics.checkNotNullParameter(watchVideoFragment, "this$0");
        Intrinsics.checkNotNullParameter(animation, "$fadeOut");
        Intrinsics.checkNotNullParameter(animation2, "$fadeIn");
        ((ImageView) watchVideoFragment._$_findCachedViewById(R.id.iv_play)).setAlpha(1.0f);
        ((ImageView) watchVideoFragment._$_findCachedViewById(R.id.iv_play)).clearAnimation();
        // A null player counts as not playing, so a click before the player exists calls
        // resumePlayback and starts the fade-in.
        Player player = watchVideoFragment.player;
        // Toggles playback and fades the play icon accordingly
        if (player == null ? false : ((SimpleExoPlayer) player).isPlaying()) {
            watchVideoFragment.pausePlayback();
            ((ImageView) watchVideoFragment._$_findCachedViewById(R.id.iv_play)).startAnimation(animation);
            // The early return keeps the fade-in from also starting after a pause.
            return;
        }
        watchVideoFragment.resumePlayback();
        ((ImageView) watchVideoFragment._$_findCachedViewById(R.id.iv_play)).startAnimation(animation2);
    }
}
