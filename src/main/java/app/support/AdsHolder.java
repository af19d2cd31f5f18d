/*
 * Holds a single process-wide SharedState instance, created when this class is first loaded.
 */
package app.support;

public abstract class AdsHolder {

    public static final SharedState sharedInstance = new SharedState();

}
