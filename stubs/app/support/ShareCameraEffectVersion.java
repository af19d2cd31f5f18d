// Stands in for the Facebook SDK's com.facebook.share.internal.CameraEffectFeature under the name
// ShareDialogModeResolver uses.
package app.support;

import com.facebook.internal.DialogFeature;
import com.facebook.share.internal.CameraEffectFeature;

public final class ShareCameraEffectVersion {
    public static final DialogFeature SHARE_CAMERA_EFFECT = CameraEffectFeature.SHARE_CAMERA_EFFECT;

    private ShareCameraEffectVersion() {
    }
}
