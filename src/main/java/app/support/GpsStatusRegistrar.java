/*
 * When called, registers a GpsStatus transport with a LocationManager and returns whether
 * registration succeeded. Being a Callable, it can be handed to anything that runs Callables and
 * reads their result.
 */
package app.support;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class GpsStatusRegistrar implements Callable {

    public final LocationManager locationManager;
    public final LocationManagerCompat.GpsStatusTransport transport;

    public GpsStatusRegistrar(LocationManager locationManager, LocationManagerCompat.GpsStatusTransport transport) {
        this.locationManager = locationManager;
        this.transport = transport;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LocationManager locationManager = this.locationManager;
        LocationManagerCompat.GpsStatusTransport gpsStatusTransport = this.transport;
        WeakHashMap<LocationManagerCompat.LocationListenerKey, WeakReference<LocationManagerCompat.LocationListenerTransport>> weakHashMap = LocationManagerCompat.sLocationListeners;
        // addGpsStatusListener reports success as a boolean, which is boxed as the Callable's
        // result.
        return Boolean.valueOf(locationManager.addGpsStatusListener(gpsStatusTransport));
    }
}
