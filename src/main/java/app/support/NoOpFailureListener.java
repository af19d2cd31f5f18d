package app.support;

/**
 * Shared stateless instance. Any failure passed here is ignored.
 */
public final class NoOpFailureListener implements FailureListener {
  public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

  @Override
  public final void onFailure(Exception exc) {} // This is a no-op.
}
