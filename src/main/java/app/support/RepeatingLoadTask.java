/*
 * Periodically sends one request built from a manifest request's URI and session id, rescheduling
 * itself on its own handler until closed.
 */
package app.support;

import android.net.Uri;
import android.os.Handler;

import com.google.common.collect.ImmutableMap;

import java.io.Closeable;

public final class RepeatingLoadTask implements Runnable, Closeable {
    public boolean running;
    public final Handler handler;
    public final ManifestRequest request;

    public RepeatingLoadTask(ManifestRequest manifestRequest, long j) {
        this.request = manifestRequest;
        this.handler = MediaUtil.createHandler();
    }

    @Override // java.io.Closeable
    public void close() {
        this.running = false;
        // Removing this runnable's pending callbacks cancels the next scheduled send.
        this.handler.removeCallbacks(this);
    }

    @Override // java.lang.Runnable
    public void run() {
        ManifestRequest request = this.request;
        RequestSender requestSender = request.requestSender;
        Uri uri = request.uri;
        String sessionId = request.sessionId;
        // Each send is built fresh from the same fixed request code, the session id, an empty map
        // and the URI, so nothing carries over between runs.
        requestSender.sendRequest(requestSender.buildRequest(4, sessionId, ImmutableMap.of(), uri));
        // reschedules itself every 30 seconds until closed
        this.handler.postDelayed(this, 30000L);
    }
}
