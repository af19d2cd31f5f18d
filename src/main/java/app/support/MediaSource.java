package app.support;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Media source contract: a source hands out periods for a given id and start position and reports
 * the item it plays. Sources are made through the nested factory, whose setters return the factory
 * so calls can be chained before createMediaSource.
 */
public interface MediaSource {
    void prepareSource(MediaPeriod mediaPeriod);
    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);
    MediaItem getMediaItem();
    /**
     * Rethrows any IOException recorded while refreshing source info, so the caller can surface
     * it.
     */
    void maybeThrowSourceInfoRefreshError() throws IOException;
    interface MediaSourceFactory {
        /**
         * Each setter returns the factory so configuration calls can be chained.
         */
        MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy);
        MediaSourceFactory setDrmSessionManager(DrmSessionManager drmProvider);
        MediaSource createMediaSource(MediaItem item);
    }
}
