/*
 * Animator listener that acts only when the animation ends: it applies a view state to the
 * filter-select layout, starts the owner's camera X and Y scale animators if they exist, and
 * cancels the waterfall Lottie animation. The start, repeat and cancel callbacks only check their
 * argument for null, but on Android a cancelled animator also calls onAnimationEnd, so this work
 * runs after a cancel too.
 */
package app.support;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class WaterfallAnimatorListener implements Animator.AnimatorListener {
    public final TimewarpFragment owner;

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public WaterfallAnimatorListener(TimewarpFragment timewarpFragment) {
        this.owner = timewarpFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ConstraintLayout constraintLayout = (ConstraintLayout) this.owner.findViewCached(R.id.cl_filter_select);
        // The filter-select layout must be found; a null lookup throws here, before any scale
        // animator is started.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cl_filter_select");
        Numbers.applyViewState(constraintLayout);
        // The scale animators are nullable fields on the owner, so each is started only if it has
        // been created, and the two are started back to back.
        ObjectAnimator objectAnimator = this.owner.cameraScaleXAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
        ObjectAnimator objectAnimator2 = this.owner.cameraScaleYAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.start();
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.owner.findViewCached(R.id.lottie_waterfall);
        // The Lottie view may be missing from the cached lookup, so cancelling is skipped when it
        // is null.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.owner.findViewCached(R.id.lottie_waterfall);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
    }
}
