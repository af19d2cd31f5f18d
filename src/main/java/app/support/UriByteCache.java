/*
 * Holds a map from Uri to byte arrays, backed by a UriByteLruCache built from the given size.
 */
package app.support;

import android.net.Uri;

import java.util.LinkedHashMap;

public final class UriByteCache {

    public final LinkedHashMap<Uri, byte[]> cache;

    public UriByteCache(int i)
    {
        cache = new UriByteLruCache(i + 1, 1.0F, false, i);
    }
}
