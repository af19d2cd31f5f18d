package app.support;

import androidx.annotation.RestrictTo;
import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

public abstract class CameraUseCaseCompat {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean supportsUseCases(Camera camera, UseCase... useCases) {
        return true;
    }

}
