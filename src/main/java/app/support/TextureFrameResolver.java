/*
 * Resolver for CallbackToFutureAdapter that stores the completer in the texture view
 * implementation's next-frame slot, so the code that completes that slot also completes the
 * future.
 */
package app.support;

import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TextureFrameResolver
    implements CallbackToFutureAdapter.Resolver {

  public final TextureViewImplementation implementation;

  public TextureFrameResolver(TextureViewImplementation textureViewImplementation) {
    this.implementation = textureViewImplementation;
  }

  @Override
  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    implementation.mNextFrameCompleter.set(completer);
    // The returned string serves only as the future's debug tag.
    return "textureViewImpl_waitForNextFrame";
  }
}
