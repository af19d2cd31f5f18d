/*
 * Orders TrackEntry objects by ascending priority, breaking ties by the natural order of label;
 * one shared instance is available as INSTANCE.
 */
package app.support;

import java.util.Comparator;

public final class TrackOrderComparator implements Comparator {
    public static final TrackOrderComparator INSTANCE = new TrackOrderComparator();

    public TrackOrderComparator() {
    }

    @Override
    public final int compare(Object o, Object other) {
        TrackEntry trackEntry = (TrackEntry) o;
        TrackEntry otherEntry = (TrackEntry) other;
        int compare = Integer.compare(trackEntry.priority, otherEntry.priority);
        // For example, priority 1 sorts before priority 2, and two entries at priority 3 put "a"
        // before "b".
        return compare == 0 ? trackEntry.label.compareTo(otherEntry.label) : compare;
    }
}
