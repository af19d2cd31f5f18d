/*
 * Camera filter that narrows a list of available cameras to the single camera whose id matches the
 * id of the wrapped camera info.
 */
package app.support;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;

public final class CameraIdFilter implements CameraFilter {
    public final CameraInfoInternal cameraInfo;

    @Override
    public final List filter(List list) {
        String cameraId = this.cameraInfo.getCameraId();
        for (CameraInfo info : (List<CameraInfo>) list) {
            Preconditions.checkArgument(info instanceof CameraInfoInternal);
            CameraInfoInternal infoInternal = (CameraInfoInternal) info;
            if (infoInternal.getCameraId().equals(cameraId)) {
                return Collections.singletonList(infoInternal);
            }
        }
        throw new IllegalStateException("Unable to find camera with id " + cameraId + " from list of available cameras.");
    }

    public CameraIdFilter(CameraInfoInternal cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public Identifier getIdentifier() {
        return CameraFilterHelper.getDefaultId(this);
    }
}
