/*
 * Returns the CameraFilter default identifier for any filter. The filter passed in is never read.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

public abstract class CameraFilterHelper {
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Identifier getDefaultId(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
