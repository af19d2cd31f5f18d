/*
 * Callback contract with three no-argument hooks: start, stop and destroy.
 */
package app.support;

public interface ViewLifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
