/*
 * Holds one process-wide SingleThreadExecutorProvider, created when the class loads.
 */
package app.support;

public abstract class SharedInstances3 {

    public static final SingleThreadExecutorProvider sharedInstance = new SingleThreadExecutorProvider();

}
