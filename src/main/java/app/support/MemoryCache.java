/*
 * In-memory drawable cache kept in access order, with a running byte count. put adjusts
 * currentSize for the replaced and the new entry, then trimToSize evicts the least recently
 * accessed entries until the total is at or under maxSize, which is a quarter of the maximum heap.
 * get returns null both for missing keys and for stored null values.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    private static final String TAG = "MemoryCache";

    /**
     * The access-order flag (true) moves an entry to the end on each get or put, so iteration
     * starts with the least recently used entry.
     */
    public final Map<String, Drawable> drawables = Collections
            .synchronizedMap(new LinkedHashMap<String, Drawable>(10, 1.5f, true));

    public long currentSize = 0;
    /**
     * The default is replaced in the constructor by a quarter of Runtime.maxMemory().
     */
    public long maxSize = 1000000;

    public MemoryCache() {
        maxSize = Runtime.getRuntime().maxMemory() / 4;
        // Use 1/4th of available heap size for this memory cache.
        Log.i(TAG, "MemoryCache will use up to " + (maxSize / 1024.0 / 1024.0) + "MB");
    }

    public final void trimToSize() {
        Log.i(TAG, "cache size=" + currentSize + " length=" + drawables.size());
        // Example: maxSize 100 MB and currentSize 104 MB; removing a 3 MB bitmap then a 2 MB
        // bitmap leaves 99 MB, and the loop stops.
        if (currentSize > maxSize) {
            Iterator<Map.Entry<String, Drawable>> iterator = drawables.entrySet().iterator(); // least recently accessed item will be the first one iterated
            while (iterator.hasNext()) {
                Map.Entry<String, Drawable> entry = iterator.next();
                // Only BitmapDrawable values are counted; any other Drawable type counts as zero.
                currentSize -= sizeOfDrawable(entry.getValue());
                iterator.remove();
                if (currentSize <= maxSize)
                    break;
            }
            Log.i(TAG, "Clean cache. New size " + drawables.size());
        }
    }

    public Drawable get(String id) {
        try {
            // containsKey is checked first so that a missing key and a stored null both give null.
            if (!drawables.containsKey(id))
                return null;
            // null value is possible in the cache
            return drawables.get(id);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public final long sizeOf(Bitmap bitmap) {
        if (bitmap == null)
            return 0;
        // Row bytes times height; for example, 4320 row bytes times 1920 rows gives 8294400 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    private long sizeOfDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable)
            return sizeOf(((BitmapDrawable) drawable).getBitmap());
        return 0;
    }

    public void put(String id, Drawable drawable) {
        try {
            // When a key is replaced, the old value's size is subtracted first so the total does
            // not count both values.
            if (drawables.containsKey(id))
                currentSize -= sizeOfDrawable(drawables.get(id));
            drawables.put(id, drawable);
            currentSize += sizeOfDrawable(drawable);
            trimToSize();
            Log.d(TAG, "Drawable used from cache");
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }
}
