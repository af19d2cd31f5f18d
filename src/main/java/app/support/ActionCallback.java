/*
 * Callback interface with one no-argument method run when an action completes.
 */
package app.support;

public interface ActionCallback {
    void onComplete();
}
