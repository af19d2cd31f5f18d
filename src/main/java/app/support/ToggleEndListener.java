/*
 * Animator listener that acts only at the end of the animation it is attached to. It looks up the
 * two Lottie views through the fragment's view cache and starts playback on each one found.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Once the filter panel has opened, both filter buttons play their animation.
 */
public final class ToggleEndListener extends AnimatorListenerAdapter {
    public final TimewarpFragment fragment;

    public ToggleEndListener(TimewarpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LottieAnimationView timewarp = (LottieAnimationView) this.fragment.findViewCached(R.id.lottie_timewarp);
        // Each view is null-checked on its own, so a missing first view does not stop the second
        // from playing.
        if (timewarp != null) {
            timewarp.playAnimation();
        }
        LottieAnimationView waterfall = (LottieAnimationView) this.fragment.findViewCached(R.id.lottie_waterfall);
        if (waterfall != null) {
            waterfall.playAnimation();
        }
    }
}
