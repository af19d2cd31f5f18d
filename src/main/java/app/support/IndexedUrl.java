/*
 * Immutable holder for an int index, an optional URL and a long position.
 */
package app.support;

import androidx.annotation.Nullable;

import java.net.URL;

public final class IndexedUrl {
    public final int index;
    @Nullable
    public final URL url;
    public final long position;

    public IndexedUrl(int i, @Nullable URL url, long j) {
        this.index = i;
        this.url = url;
        this.position = j;
    }
}
