/*
 * Adapts the framework OnSharedElementsReadyListener to the AndroidX interface by forwarding its
 * single ready callback.
 */
package app.support;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

public final class SharedElementReadyListener implements SharedElementCallback.OnSharedElementsReadyListener {

    public final android.app.SharedElementCallback.OnSharedElementsReadyListener listener;

    public SharedElementReadyListener(android.app.SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        this.listener = onSharedElementsReadyListener;
    }

    @Override
    public final void onSharedElementsReady() {
        // Calls the wrapped framework listener directly, on the same thread and with no added
        // checks.
        listener.onSharedElementsReady();
    }
}
