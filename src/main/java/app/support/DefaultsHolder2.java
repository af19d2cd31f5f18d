/*
 * Holds one shared UdProviderFactory instance, created when the class loads.
 */
package app.support;

public abstract class DefaultsHolder2 {
    public static final UdProviderFactory DEFAULT_CONFIG = new UdProviderFactory();
}
