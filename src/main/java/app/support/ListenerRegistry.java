/*
 * Holds a SparseArray of TimestampAdjuster instances keyed by int, which starts empty for each
 * registry.
 */
package app.support;

import android.util.SparseArray;

import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class ListenerRegistry {
   public final SparseArray<TimestampAdjuster> listeners = new SparseArray<>();
}
