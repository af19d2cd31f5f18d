/*
 * Holds one shared ExecutorProvider, created when the class is first loaded.
 */
package app.support;

public abstract class Defaults2 {
    public static final ExecutorProvider defaultInstance = new ExecutorProvider();
}
