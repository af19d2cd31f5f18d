/*
 * Shared, stateless Play Core failure listener that discards any exception passed to it. Use
 * INSTANCE.
 */
package app.support;

import com.google.android.play.core.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
  public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

  @Override
  public final void onFailure(Exception exc) {} // This is a no-op.
}
