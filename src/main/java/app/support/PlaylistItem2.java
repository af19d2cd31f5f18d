/*
 * Immutable holder for one playlist entry: title, subtitle, duration, a raw list of items, and the
 * entry's position within a total count. It has no behavior beyond construction.
 */
package app.support;

import java.util.List;

public final class PlaylistItem2 {
    public final String title;
    public final String subtitle;
    public final long duration;
    public final List items;
    public final int position;
    public final int total;

    public PlaylistItem2(final String title, final String subtitle,
                         final long duration, final List items,
                         final int position, final int total) {
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.items = items;
        this.position = position;
        this.total = total;
    }
}
