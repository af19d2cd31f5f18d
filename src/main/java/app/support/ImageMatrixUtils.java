/*
 * Returns a new identity Matrix for any ImageInfo. The argument is not read.
 */
package app.support;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

public abstract class ImageMatrixUtils {
    @NonNull
    public static Matrix emptyMatrix(ImageInfo imageInfo) {
        return new Matrix();
    }
}
