/*
 * When the view's animated drawable finishes, applies the view's pending visibility. If a mode
 * change was requested in the meantime, the visibility is left unchanged.
 */
package app.support;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class VisibilityAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final IndicatorView view;
    public VisibilityAnimationCallback(IndicatorView v) {
        super();
        view = v;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        if (!view.modeChangeRequested)
            view.setVisibility(view.visibilityAfterHide);
    }
}
