/*
 * Interface exposing one shared DefaultHolderImpl instance as DEFAULT_INSTANCE.
 */
package app.support;

public interface DefaultHolder {
   DefaultHolder DEFAULT_INSTANCE = new DefaultHolderImpl();
}
