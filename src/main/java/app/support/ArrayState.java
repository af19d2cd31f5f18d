/*
 * Pairs a TrackGroupArray with a caller's flag array and two new boolean arrays that are sized to
 * the group count and start all false.
 */
package app.support;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class ArrayState {
    public final TrackGroupArray source;
    public final boolean[] flags;
    public final boolean[] visited;
    public final boolean[] done;

    public ArrayState(TrackGroupArray source, boolean[] flags) {
        this.source = source;
        // Stored as given, with no check of its length.
        this.flags = flags;
        int nodeCount = source.length;
        this.visited = new boolean[nodeCount];
        this.done = new boolean[nodeCount];
    }
}
