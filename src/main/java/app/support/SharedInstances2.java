package app.support;

/**
 * Holds a shared {@link ConstantsHolder} instance.
 */
public abstract class SharedInstances2 {
  /**
   * Created once at class initialisation and shared by every caller.
   */
  public static final ConstantsHolder instance = new ConstantsHolder();
}
