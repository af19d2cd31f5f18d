/*
 * Runnable that delivers a GPS-stopped event to the callback of a
 * LocationManagerCompat.GpsStatusTransport.
 */
package app.support;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsStopNotifier implements Runnable {
    public final LocationManagerCompat.GpsStatusTransport transport;
    public final Executor executor;

    public GpsStopNotifier(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor) {
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // The executor captured at construction is compared by identity with transport.mExecutor.
        // A run queued before the transport moved to another executor therefore does nothing.
        LocationManagerCompat.GpsStatusTransport transport = this.transport;
        Executor executor = this.executor;
        // Only notify if the transport is still bound to the same executor
        if (transport.mExecutor == executor) {
            transport.mCallback.onStopped();
        }
    }
}
