package app.support;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Receives the outcome of a resource load into a {@link Target}.
 *
 * @param <R> The type of the loaded resource.
 */
public interface ImageLoadListener<R> {

  /**
   * Called when the load fails.
   *
   * @param e The exception (if any) that occurred during the load.
   * @param model The model that was asked to be loaded.
   * @param target The target that was to receive the resource.
   * @param isFirstResource Whether this is the first resource loaded for the model into the target.
   * @return {@code true} if the listener handled the event.
   */
  boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target,
                       boolean isFirstResource);

  /**
   * Called when the load has finished successfully.
   *
   * @param resource The loaded resource.
   * @param model The model that was loaded.
   * @param target The target that receives the resource.
   * @param dataSource Where the loaded data came from.
   * @param isFirstResource Whether this is the first resource loaded for the model into the target.
   * @return {@code true} if the listener handled the event.
   */
  boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                          boolean isFirstResource);
}
