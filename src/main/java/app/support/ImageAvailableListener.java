/*
 * Hands each newly available image from the reader to the ProcessingSurface while holding the
 * surface's mLock, so the call is serialized with other code that takes that lock.
 */
package app.support;

import androidx.camera.core.ProcessingSurface;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
   public final ProcessingSurface surface;

   public ImageAvailableListener(ProcessingSurface surface) {
      this.surface = surface;
   }

   @Override
   public final void onImageAvailable(ImageReaderProxy proxy) {
      ProcessingSurface surface = this.surface;
      synchronized(surface.mLock) {
         surface.imageIncoming(proxy);
      }
   }
}
