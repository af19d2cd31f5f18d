/*
 * Shared Consumer that casts each value to Uri and otherwise does nothing; a non-Uri value throws
 * ClassCastException.
 */
package app.support;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class UriConsumer implements Consumer {
    public static final UriConsumer INSTANCE = new UriConsumer();

    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
    }
}
