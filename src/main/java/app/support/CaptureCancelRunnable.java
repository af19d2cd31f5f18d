/*
 * Reports a cancelled capture request by calling the stored callback's onError with an
 * ImageCaptureException whose message is "Request is canceled".
 */
package app.support;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

public final class CaptureCancelRunnable implements Runnable {
   public final ImageCapture.OnImageCapturedCallback callback;

   public CaptureCancelRunnable(ImageCapture.OnImageCapturedCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      ImageCapture.OnImageCapturedCallback callback = this.callback;
      int errorCode = ImageCapture.ERROR_UNKNOWN;
      // The callback gets only this error, never an image, from this runnable.
      callback.onError(new ImageCaptureException(0, "Request is canceled", (Throwable)null));
   }
}
