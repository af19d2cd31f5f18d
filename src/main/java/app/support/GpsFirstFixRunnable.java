/*
 * Forwards a first-fix time to a GPS status transport's callback, but only while the transport is
 * still bound to the executor this runnable was created with.
 */
package app.support;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsFirstFixRunnable implements Runnable {
    public final LocationManagerCompat.GpsStatusTransport transport;
    public final Executor executor;
    public final int ttffMillis;

    @Override
    public final void run() {
        LocationManagerCompat.GpsStatusTransport transport = this.transport;
        Executor executor = this.executor;
        int ttffMillis = this.ttffMillis;
        // An identity comparison: if the transport's executor changed after this was posted, the
        // stale first-fix event is dropped.
        if (transport.mExecutor == executor) {
            transport.mCallback.onFirstFix(ttffMillis);
        }
    }

    public GpsFirstFixRunnable(LocationManagerCompat.GpsStatusTransport transport, Executor executor, int ttffMillis) {
        this.transport = transport;
        this.executor = executor;
        this.ttffMillis = ttffMillis;
    }
}
