/*
 * Completes a pending torch request once a capture result shows a flash mode that matches the
 * requested torch state.
 */
package app.support;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.TorchControl;

public final class TorchCaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final TorchControl torchControl;

    public TorchCaptureResultListener(TorchControl torchControl) {
        this.torchControl = torchControl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        // Results are ignored when no torch request is pending.
        if (torchControl.mEnableTorchCompleter != null) {
            Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
            // 2 is the torch flash mode
            if ((flashMode != null && flashMode.intValue() == 2) == torchControl.mTargetTorchEnabled) {
                torchControl.mEnableTorchCompleter.set(null);
                // Cleared after completion so that later matching results do not complete the
                // request again.
                torchControl.mEnableTorchCompleter = null;
            }
        }
        // Returning false keeps this listener registered for later capture results.
        return false;
    }
}
