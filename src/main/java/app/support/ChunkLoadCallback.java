/*
 * Receives the outcome of each chunk load that an ExoPlayer Loader runs for an RTSP message
 * channel. Completion and cancellation only cast the loadable to ChunkLoadable and do nothing
 * else. An error checks that the channel's listener is present while the channel is open, then
 * returns a fixed retry action taken from Loader.
 */
package app.support;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.Objects;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

public final class ChunkLoadCallback implements LoadCallback {
    public final RtspMessageChannel owner;

    public ChunkLoadCallback(RtspMessageChannel channel, SdkBase channelOwner) {
        this.owner = channel;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ChunkLoadable chunk = (ChunkLoadable) loadable;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        ChunkLoadable chunk = (ChunkLoadable) loadable;
    }

    @Override
    public LoadRetryAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ChunkLoadable chunk = (ChunkLoadable) loadable;
        // The listener must be non-null only while the channel is open. A closed channel skips the
        // check.
        if (!this.owner.closed) {
            Objects.requireNonNull(this.owner.listener);
        }
        // The same action is returned for every error and every errorCount, so the number of
        // earlier failures never changes the decision.
        return Loader.b;
    }
}
