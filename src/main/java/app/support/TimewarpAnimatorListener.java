/*
 * When an animation starts, hides the timewarp and waterfall text labels and their two pointer
 * images in the fragment. Repeat, cancel and end only check that the animator is non-null.
 */
package app.support;

import android.animation.Animator;
import android.widget.ImageView;
import android.widget.TextView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class TimewarpAnimatorListener implements Animator.AnimatorListener {
    public final TimewarpFragment fragment;

    @Override
    public void onAnimationRepeat(Animator animator) {
        // The null check throws if the animator is null, and nothing else happens on a repeat.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public TimewarpAnimatorListener(TimewarpFragment timewarpFragment) {
        this.fragment = timewarpFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel does not restore the views hidden at start.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The end of the animation also leaves the four views hidden.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Each view comes from the fragment's cached lookup and is checked before hiding. A
        // missing view fails here with the quoted name.
        TextView textView = (TextView) this.fragment.findViewCached(R.id.tv_timewarp_text);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_timewarp_text");
        // The same ViewUtils.hide call is applied to all four views in turn.
        ViewUtils.hide(textView);
        textView = (TextView) this.fragment.findViewCached(R.id.tv_waterfall_text);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_waterfall_text");
        ViewUtils.hide(textView);
        ImageView imageView = (ImageView) this.fragment.findViewCached(R.id.iv_timewarp_pointer);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_timewarp_pointer");
        ViewUtils.hide(imageView);
        imageView = (ImageView) this.fragment.findViewCached(R.id.iv_waterfall_pointer);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_waterfall_pointer");
        ViewUtils.hide(imageView);
    }
}
