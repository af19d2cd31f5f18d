/*
 * Delivers a first-fix event, with the int value it was created with, to a pre-R GNSS status
 * transport's callback. It runs on the executor captured at creation.
 */
package app.support;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GnssFirstFixDispatch implements Runnable {

    public final LocationManagerCompat.PreRGnssStatusTransport locationTransport;
    public final Executor executor;
    public final int fixIndex;

    public GnssFirstFixDispatch(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int fixIndex) {
        this.locationTransport = preRGnssStatusTransport;
        this.executor = executor;
        this.fixIndex = fixIndex;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport = this.locationTransport;
        Executor executor = this.executor;
        int i = this.fixIndex;
        // If the transport's executor has changed since this task was created, the event is
        // dropped rather than sent to the new registration.
        if (preRGnssStatusTransport.mExecutor == executor) {
            preRGnssStatusTransport.mCallback.onFirstFix(i);
        }
    }
}
