/*
 * Sets a fixed audio source on an AudioSpec.Builder handed to accept; any other argument type
 * fails with a ClassCastException.
 */
package app.support;

import androidx.camera.video.AudioSpec;
import androidx.core.util.Consumer;

public final class AudioSourceConfigurer implements Consumer {
   public final int source;

   @Override
   public final void accept(Object builder) {
      ((AudioSpec.Builder)builder).setSource(this.source);
   }

   public AudioSourceConfigurer(int source) {
      this.source = source;
   }
}
