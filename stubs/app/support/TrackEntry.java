// Stands in for the later ExoPlayer's DASH base URL (2.14.2 has none): the priority and the
// service location (label) that TrackOrderComparator orders by.
package app.support;

public final class TrackEntry {
    public int priority;
    public String label;
}
