/*
 * Holds one DefaultInstanceProvider, created at class load and shared by all callers.
 */
package app.support;

public abstract class DefaultsHolder {
    public static final DefaultInstanceProvider defaultInstance = new DefaultInstanceProvider();
}
