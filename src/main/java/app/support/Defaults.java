/*
 * Exposes one shared default instance, created when the interface is initialized.
 */
package app.support;

public interface Defaults {
    public static final Defaults DEFAULT_INSTANCE = new DefaultsImpl();
}
