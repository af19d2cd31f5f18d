/*
 * Matches incoming capture results against the pending completer of a Camera2CameraControl and
 * completes it with null at most once, because the field is cleared as soon as a match is found.
 */
package app.support;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes the pending completer of a {@link Camera2CameraControl} once a capture result tagged
 * with that completer's hash code arrives.
 */
public final class CaptureCompletionListener implements Camera2CameraControlImpl.CaptureResultListener {
	public final Camera2CameraControl camera2Control;

	@Override
	public final boolean onCaptureResult(TotalCaptureResult result) {
		Camera2CameraControl camera2Control = this.camera2Control;
		CallbackToFutureAdapter.Completer<Void> mCompleter = null;
		if (camera2Control.mCompleter != null) {
			Object tag = result.getRequest().getTag();
			if (tag instanceof TagBundle) {
				Integer tagValue = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
				// The request tag must be a TagBundle whose "Camera2CameraControl" entry equals
				// the completer's hashCode. A result from any other request, or from a request
				// with no tag, leaves the completer pending.
				if (tagValue != null && tagValue.equals(camera2Control.mCompleter.hashCode())) {
					mCompleter = camera2Control.mCompleter;
					// The field is cleared before set is called, so a later result carrying the
					// same tag finds no completer and does nothing.
					camera2Control.mCompleter = null;
				}
			}
		}
		if (mCompleter != null) {
			mCompleter.set(null);
		}
		// Returns false for every result, whether or not a completer was completed.
		return false;
	}

	public CaptureCompletionListener(Camera2CameraControl camera2Control) {
		this.camera2Control = camera2Control;
	}
}
