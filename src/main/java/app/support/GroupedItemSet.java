/*
 * Immutable holder that pairs a width and height with four item lists. The first list holds
 * MediaRepresentation entries and the other three hold TripleKey entries.
 */
package app.support;

import java.util.Collections;
import java.util.List;

public class GroupedItemSet {
    public final int width;

    public final int height;

    public final List<MediaRepresentation> primaryItems;

    public final List<TripleKey> secondaryItems;

    public final List<TripleKey> tertiaryItems;

    public final List<TripleKey> quaternaryItems;

    public GroupedItemSet(int width, int height,
            List<MediaRepresentation> primaryItems,
            List<TripleKey> secondaryItems,
            List<TripleKey> tertiaryItems,
            List<TripleKey> quaternaryItems) {
        this.width = width;
        this.height = height;
        // The lists are wrapped, not copied, so later changes the caller makes to the originals
        // still show through these views; a null list throws NullPointerException.
        this.primaryItems = Collections.unmodifiableList(primaryItems);
        this.secondaryItems = Collections.unmodifiableList(secondaryItems);
        this.tertiaryItems = Collections.unmodifiableList(tertiaryItems);
        this.quaternaryItems = Collections.unmodifiableList(quaternaryItems);

    }
}
