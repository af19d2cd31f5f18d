/*
 * Copies the flash state reported by a camera capture result into an EXIF data builder.
 */
package app.support;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public abstract class ExifFlashUtils {
    public static void copyFlashState(CameraCaptureResult cameraCaptureResult, ExifData.Builder builder) {
        builder.setFlashState(cameraCaptureResult.getFlashState());
    }
}
