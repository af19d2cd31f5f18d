/*
 * Dialog feature for sharing a camera effect through the Facebook platform, giving the request
 * action string and the minimum version it needs.
 */
package app.support;

import com.facebook.internal.DialogFeature;

public enum CameraEffectMode implements DialogFeature {
    SHARE_CAMERA_EFFECT(20170417);

    private final int minVersion;

    CameraEffectMode(int minVersion) {
        this.minVersion = minVersion;
    }

    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    @Override
    public int getMinVersion() {
        return this.minVersion;
    }
}
