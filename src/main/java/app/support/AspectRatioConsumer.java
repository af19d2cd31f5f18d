/*
 * Consumer that applies a fixed aspect-ratio value to a VideoSpec builder; any other argument type
 * fails the cast.
 */
package app.support;

import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class AspectRatioConsumer implements Consumer {
    public final int aspectRatio;

   @Override
   public final void accept(Object it) {
       int updatedSpec = aspectRatio ;
      ((VideoSpec.Builder)it).setAspectRatio(updatedSpec);
    }

    public AspectRatioConsumer(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
