/*
 * Pairs a title with a list of TimestampedItem entries. The constructor keeps the given list
 * reference as it is, so later changes to that list show through entries.
 */
package app.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public static final int DEFAULT_KIND = 0;

    public final String title;
    public final List<TimestampedItem> entries;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ItemGroup(String title, List<TimestampedItem> mediaChunks) {
        this.title = title;
        this.entries = mediaChunks;
    }
}
