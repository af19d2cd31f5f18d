/*
 * Pairs a RtspMediaPeriod session with a StreamLoader built for it, whose SourceHolder refers back
 * to this object.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class UriLoaderHolder {
    public final RtspMediaPeriod session;
    public final LoaderCallback callback;
    public final StreamLoader loader;
    @Nullable
    public String lastUrl;

    public UriLoaderHolder(RtspMediaPeriod session, LoaderCallback callback, int byteArrayOffset, MediaTrack.Factory parser) {
        this.session = session;
        this.callback = callback;
        SourceHolder sourceHolder = new SourceHolder(this);
        this.loader = new StreamLoader(byteArrayOffset, callback, sourceHolder, session.eventListener, parser);
    }

    /**
     * Reads the Uri from the loader's data source on each call, so it reflects that source's
     * current value.
     */
    public Uri getUri() {
        return (this.loader.dataSource).uri;
    }
}
