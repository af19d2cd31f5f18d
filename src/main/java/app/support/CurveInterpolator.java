/*
 * Adapts a named constraint-layout Easing curve to Interpolator, looking the curve up by name on
 * every call and returning its value at v.
 */
package app.support;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class CurveInterpolator implements Interpolator {
    public final String easingName;

    public CurveInterpolator(String easingName) {
        this.easingName = easingName;
    }

    @Override
    public final float getInterpolation(float v) {
        Easing interpolator = Easing.getInterpolator(this.easingName);
        return (float) interpolator.get(v);
    }
}
