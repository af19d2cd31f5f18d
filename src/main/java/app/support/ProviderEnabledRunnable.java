/*
 * Delivers an onProviderEnabled event for the stored provider to the listener behind the
 * transport's current key. The key is read when the runnable runs, and a null key drops the event.
 */
package app.support;

import androidx.core.location.LocationManagerCompat;

public final class ProviderEnabledRunnable implements Runnable {
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final String provider;

    public ProviderEnabledRunnable(LocationManagerCompat.LocationListenerTransport transport, String provider) {
        this.transport = transport;
        this.provider = provider;
    }

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerKey key = this.transport.mKey;
        if (key != null) {
            key.mListener.onProviderEnabled(this.provider);
        }
    }
}
