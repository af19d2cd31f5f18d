// Stands in for the playlist tracker whose worker DeferredUriTask runs in the ExoPlayer copies (a
// private per-playlist worker of HLS's DefaultHlsPlaylistTracker there); the copies use only its
// Worker: a pending-load flag, and the load of a URI, which is the worker's own.
package app.support;

import android.net.Uri;

public final class UriLoader {
    public abstract static class Worker {
        public boolean pending;

        public abstract void handleUri(Uri uri);
    }
}
