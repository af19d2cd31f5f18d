/*
 * Singleton CameraConfigProvider whose getConfig returns null for every camera and context, so it
 * supplies no camera configuration.
 */
package app.support;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;

public final class EmptyCameraConfigProvider implements CameraConfigProvider {
    public static final EmptyCameraConfigProvider INSTANCE = new EmptyCameraConfigProvider();

    @Override
    public final CameraConfig getConfig(CameraInfo info, Context context) {
        return null;
    }
}
