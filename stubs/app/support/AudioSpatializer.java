// Stands in for the spatializer watcher that SpatializerStateListener updates in the ExoPlayer copies
// (the later DefaultTrackSelector's, not in 2.14.2): the copies read its ordering of format values,
// and call update() when the spatializer's availability or enabled state changes.
package app.support;

import com.google.common.collect.Ordering;

public abstract class AudioSpatializer {
    public static Ordering<Integer> ordering;

    public abstract void update();
}
