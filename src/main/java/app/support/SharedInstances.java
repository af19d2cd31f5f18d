/*
 * Exposes one static SharedInstanceHolder, created when the class is initialized.
 */
package app.support;

public abstract class SharedInstances {
    public static final SharedInstanceHolder holder = new SharedInstanceHolder();

}
