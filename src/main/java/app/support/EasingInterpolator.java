/*
 * Shared Interpolator that maps progress through ConstraintLayout's "linear" easing curve. The
 * curve is looked up again on each call.
 */
package app.support;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class EasingInterpolator implements Interpolator {
    public static final EasingInterpolator instance = new EasingInterpolator();

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("linear").get(f);
    }
}
