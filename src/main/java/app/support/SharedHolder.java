/*
 * Holds a single SharedInstance in a static field, created when this class is first initialized.
 */
package app.support;

public abstract class SharedHolder {
    public static final SharedInstance shared = new SharedInstance();
}
