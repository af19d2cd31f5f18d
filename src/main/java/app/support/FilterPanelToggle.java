/*
 * Runs the entrance or exit animation for the timewarp fragment's camera and filter controls,
 * depending on whether the filter-select panel is currently visible. Each branch uses one of two
 * AnimatorSets held by the fragment and fills it only while it has no child animations, so later
 * runs replay the same set. The camera branch assembles eleven ObjectAnimators on the two Lottie
 * views, the camera frame and the camera card, registers two listeners on the set and starts it.
 */
package app.support;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPanelToggle implements Runnable {
    public final TimewarpFragment fragment;

    @Override
    public void run() {
        TimewarpFragment fragment = this.fragment;
        int defaultTab = TimewarpFragment.DEFAULT_TAB;
        // Both Kotlin intrinsics throw a NullPointerException when the fragment or the cached
        // filter-panel view is null, so the visibility test always has a view to read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = (ConstraintLayout) fragment.findViewCached(R.id.cl_filter_select);
        Intrinsics.checkNotNullExpressionValue(view, "cl_filter_select");
        // Filter panel shown: play its set, otherwise build and play the camera entrance set
        if (view.getVisibility() == View.VISIBLE) {
            // playExitAnimation is called only while the panel set still has no child animations;
            // later runs start the existing set directly.
            if (fragment.filterPanelAnimatorSet.getChildAnimations().isEmpty()) {
                fragment.playExitAnimation();
            }
            fragment.filterPanelAnimatorSet.start();
        } else {
            // The set is filled only while empty, so its eleven animators and two listeners are
            // added once; without this check every run would append another copy of each and the
            // listeners would fire repeatedly.
            if (fragment.secondaryAnimatorSet.getChildAnimations().isEmpty()) {
                // The timewarp animation rises from 250 px below its layout position and the
                // waterfall one from 500 px, both over 500 ms with an overshoot past the end value
                // before settling.
                ObjectAnimator translateTimewarp = ObjectAnimator.ofFloat((LottieAnimationView) fragment.findViewCached(R.id.lottie_timewarp), View.TRANSLATION_Y, new float[]{250.0f, 0.0f});
                translateTimewarp.setDuration(500);
                translateTimewarp.setInterpolator(new OvershootInterpolator());
                ObjectAnimator translateWaterfall = ObjectAnimator.ofFloat((LottieAnimationView) fragment.findViewCached(R.id.lottie_waterfall), View.TRANSLATION_Y, new float[]{500.0f, 0.0f});
                translateWaterfall.setDuration(500);
                translateWaterfall.setInterpolator(new OvershootInterpolator());
                // From here each TextHelper.animateViewAt call receives the preceding animator and
                // a duration (500 ms, or 350 ms for rotateCamera), and its result is cast to the
                // next animator's target view.
                ObjectAnimator scaleXWaterfall = ObjectAnimator.ofFloat((LottieAnimationView) fragment.findViewCached(R.id.lottie_waterfall), View.SCALE_X, new float[]{0.0f, 1.0f});
                ObjectAnimator scaleXTimewarp = ObjectAnimator.ofFloat((LottieAnimationView) TextHelper.animateViewAt(scaleXWaterfall, 500, fragment, R.id.lottie_timewarp), View.SCALE_X, new float[]{0.0f, 1.0f});
                ObjectAnimator scaleYWaterfall = ObjectAnimator.ofFloat((LottieAnimationView) TextHelper.animateViewAt(scaleXTimewarp, 500, fragment, R.id.lottie_waterfall), View.SCALE_Y, new float[]{0.0f, 1.0f});
                ObjectAnimator scaleYTimewarp = ObjectAnimator.ofFloat((LottieAnimationView) TextHelper.animateViewAt(scaleYWaterfall, 500, fragment, R.id.lottie_timewarp), View.SCALE_Y, new float[]{0.0f, 1.0f});
                // Both Lottie views turn from -90 degrees to upright while growing from zero to
                // full size in each axis.
                ObjectAnimator rotateWaterfall = ObjectAnimator.ofFloat((LottieAnimationView) TextHelper.animateViewAt(scaleYTimewarp, 500, fragment, R.id.lottie_waterfall), View.ROTATION, new float[]{-90.0f, 0.0f});
                ObjectAnimator rotateTimewarp = ObjectAnimator.ofFloat((LottieAnimationView) TextHelper.animateViewAt(rotateWaterfall, 500, fragment, R.id.lottie_timewarp), View.ROTATION, new float[]{-90.0f, 0.0f});
                // The camera frame turns from 0 to 45 degrees counter-clockwise.
                ObjectAnimator rotateCamera = ObjectAnimator.ofFloat((FrameLayout) TextHelper.animateViewAt(rotateTimewarp, 500, fragment, R.id.fr_camera), View.ROTATION, new float[]{0.0f, -45.0f});
                // The card grows to 1.2 times its size and returns to 1.0 in each axis over 500
                // ms.
                ObjectAnimator scaleXCard = ObjectAnimator.ofFloat((CardView) TextHelper.animateViewAt(rotateCamera, 350, fragment, R.id.card_camera), View.SCALE_X, new float[]{1.0f, 1.2f, 1.0f});
                scaleXCard.setDuration(500);
                scaleXCard.setInterpolator(new OvershootInterpolator());
                ObjectAnimator scaleYCard = ObjectAnimator.ofFloat((CardView) fragment.findViewCached(R.id.card_camera), View.SCALE_Y, new float[]{1.0f, 1.2f, 1.0f});
                scaleYCard.setDuration(500);
                scaleYCard.setInterpolator(new OvershootInterpolator());
                // All eleven animators start together when the set starts, each running for its
                // own duration.
                fragment.secondaryAnimatorSet.playTogether(translateTimewarp, translateWaterfall, scaleXWaterfall, scaleXTimewarp, scaleYWaterfall, scaleYTimewarp, rotateWaterfall, rotateTimewarp, rotateCamera, scaleXCard, scaleYCard);
                fragment.secondaryAnimatorSet.addListener(new ToggleEndListener(fragment));
                fragment.secondaryAnimatorSet.addListener(new ToggleAnimationListener(fragment));
            }
            // Each run restarts this set from the beginning, including the run that just built it.
            fragment.secondaryAnimatorSet.start();
        }
    }

    public FilterPanelToggle(TimewarpFragment fragment) {
        this.fragment = fragment;
    }
}
