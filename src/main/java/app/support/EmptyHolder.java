/*
 * Holds one shared EmptyValue instance, created when the class loads.
 */
package app.support;

public abstract class EmptyHolder {

    public static final EmptyValue instance = new EmptyValue();
}
