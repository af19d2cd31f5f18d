package app.support;

/**
 * Empty implementation of {@link LifecycleCallbacks}
 */

public class EmptyLifecycleObserver implements com.bumptech.glide.manager.LifecycleListener {
    /**
     * Every callback is a no-op, so subclasses can override only the ones they need.
     */
    @Override
    public void onDestroy() {
        // Ignore
    }

    @Override
    public void onStart() {
        // Ignore
    }

    @Override
    public void onStop() {
        // Ignore
    }
}
