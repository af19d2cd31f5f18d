/*
 * Camera filter that keeps every camera it is given, with one shared instance.
 */
package app.support;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class PassThroughCameraFilter implements CameraFilter {
    /**
     * A single shared instance, so callers need not create their own.
     */
    public static final PassThroughCameraFilter INSTANCE = new PassThroughCameraFilter();

    public PassThroughCameraFilter() {
    }

    @Override
    public Identifier getIdentifier() {
        // The identifier comes from CameraFilterHelper's default for this filter.
        return CameraFilterHelper.getDefaultId(this);
    }

    @Override
    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        // Accepts every camera unchanged.
        CameraFilter anyFilter = CameraFilters.ANY;
        // The input list object itself is returned, not a copy.
        return cameraInfos;
    }
}
