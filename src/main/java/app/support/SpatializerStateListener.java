/*
 * Forwards Spatializer availability and enabled-state changes to the owning AudioSpatializer by
 * calling its update method. The reported flag is not passed on.
 */
package app.support;

import android.media.Spatializer;

import com.google.common.collect.Ordering;

public class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final AudioSpatializer owner;

    public SpatializerStateListener(AudioSpatializer audioSpatializer) {
        this.owner = audioSpatializer;
    }

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        Ordering<Integer> ordering = AudioSpatializer.ordering;
        owner.update();
    }

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        Ordering<Integer> ordering = AudioSpatializer.ordering;
        // Both callbacks do the same work, so either kind of state change triggers one update.
        owner.update();
    }
}
