/*
 * Function singleton whose apply casts its input to List and always returns null; a non-List input
 * throws ClassCastException.
 */
package app.support;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;

import java.util.List;

public final class BitmapListMapper implements Function {
    public static final BitmapListMapper INSTANCE = new BitmapListMapper();

    @Override
    public final Object apply(Object input) {
        List list = (List) input;
        int errorCode = ImageCapture.ERROR_UNKNOWN;
        return null;
    }
}
