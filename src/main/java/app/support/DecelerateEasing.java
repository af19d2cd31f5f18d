/*
 * A shared singleton interpolator that maps a progress value through the constraint-layout
 * "decelerate" easing curve; the curve is looked up again on every call.
 */
package app.support;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class DecelerateEasing implements Interpolator {
    public static final DecelerateEasing INSTANCE = new DecelerateEasing();

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("decelerate").get(f);
    }
}
