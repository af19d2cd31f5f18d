package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * When the filter panel's opening set starts, the panel shows and the camera card's pulse stops
 * (WaterfallAnimatorListener starts it again once the panel has closed).
 */
public final class ToggleAnimationListener extends AnimatorListenerAdapter {
    public final TimewarpFragment fragment;

    public ToggleAnimationListener(TimewarpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Numbers.show(this.fragment.findViewCached(R.id.cl_filter_select));
        ObjectAnimator scaleX = this.fragment.cameraScaleXAnimator;
        if (scaleX != null) {
            scaleX.cancel();
        }
        ObjectAnimator scaleY = this.fragment.cameraScaleYAnimator;
        if (scaleY != null) {
            scaleY.cancel();
        }
    }
}
