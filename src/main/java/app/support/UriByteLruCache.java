/*
 * Map from URIs to byte arrays that keeps at most maxEntries entries by evicting the eldest entry
 * after each insert.
 */
package app.support;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UriByteLruCache extends LinkedHashMap<Uri, byte[]> {
    public final int maxEntries;

    /**
     * Passing true for accessOrder makes reads count as use, so the least recently used entry is
     * evicted. Passing false evicts the oldest inserted entry.
     */
    public UriByteLruCache(int initialCapacity, float loadFactor, boolean accessOrder, int maxEntries) {
        super(initialCapacity, loadFactor, accessOrder);
        this.maxEntries = maxEntries;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
        // For example, with maxEntries 2, adding a third entry makes the size 3, so the eldest
        // entry is removed.
        return this.size() > this.maxEntries;
    }
}
