/*
 * Adapts the constraint-layout easing curve named "anticipate" to the Interpolator interface, with
 * one shared INSTANCE.
 */
package app.support;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class AnticipateInterpolator implements Interpolator {

    public static final AnticipateInterpolator INSTANCE;
    static {
        INSTANCE = new AnticipateInterpolator();
    }

    @Override
    public final float getInterpolation(float f) {
        // The curve is looked up on each call, and its double result is narrowed to float.
        return (float) Easing.getInterpolator("anticipate").get(f);
    }

}
