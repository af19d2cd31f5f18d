/*
 * Abstract hook receiving gesture info, a point and a scale.
 */
package app.support;

import androidx.annotation.NonNull;

public abstract class ViewTransformer {
    public abstract void onTransform(@NonNull GestureInfo info, float x, float y, float scale);
}
