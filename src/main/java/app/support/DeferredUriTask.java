/*
 * Runnable that, when run, clears the worker's pending flag and then has the worker handle the
 * stored Uri. Because the flag is reset first, it is already false while handleUri runs.
 */
package app.support;

import android.net.Uri;

public final class DeferredUriTask implements Runnable {
    public final UriLoader.Worker worker;
    public final Uri uri;

    public DeferredUriTask(UriLoader.Worker worker, Uri uri) {
        this.worker = worker;
        this.uri = uri;
    }

    @Override
    public final void run() {
        UriLoader.Worker worker = this.worker;
        Uri uri = this.uri;
        worker.pending = false;
        worker.handleUri(uri);
    }
}
