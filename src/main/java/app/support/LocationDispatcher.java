/*
 * Runnable that hands a batch of locations to the listener registered on a LocationManagerCompat
 * transport.
 */
package app.support;

import androidx.core.location.LocationManagerCompat;

import java.util.List;

public final class LocationDispatcher implements Runnable {

    public final LocationManagerCompat.LocationListenerTransport transport;

    public final List locations;

    @Override
    public final void run() {
        LocationManagerCompat.LocationListenerTransport transport = this.transport;
        List locations = this.locations;
        // The key is read when the runnable runs, not when it is built; if it is null by then, the
        // batch is dropped and no listener is called.
        LocationManagerCompat.LocationListenerKey mKey = transport.mKey;
        if (mKey != null) {
            mKey.mListener.onLocationChanged(locations);
        }
    }

    public LocationDispatcher(LocationManagerCompat.LocationListenerTransport locationListenerTransport, List list) {
        this.transport = locationListenerTransport;
        this.locations = list;
    }
}
