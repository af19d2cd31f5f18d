/*
 * Loader task that opens a MediaTrack for one stream id, posts it through a handler, and pumps a
 * StreamExtractor into the shared ExtractorOutput until a read returns -1 or the load is canceled.
 * Seek requests reach the loop through the volatile pendingSeekUs and position fields, so a write
 * from another thread is seen, and are applied at the top of each pass. Whenever the track was
 * created, it is closed when load returns or throws.
 */
package app.support;

import android.os.Handler;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

public final class StreamLoader implements Loadable {
    public final DataSourceInfo dataSource;
    public final ExtractorOutput extractorOutput;
    public final int streamId;
    public final Handler handler;
    public final MediaTrack.Factory dataSourceFactory;
    public final SourceHolder extractorFactory;
    public StreamExtractor extractor;
    public volatile boolean loadCanceled;
    public volatile long pendingSeekUs;
    public volatile long position;

    public StreamLoader(int i, DataSourceInfo dataSource, SourceHolder source, ExtractorOutput extractorOutput, MediaTrack.Factory factory) {
        this.streamId = i;
        this.dataSource = dataSource;
        this.extractorFactory = source;
        this.extractorOutput = extractorOutput;
        this.handler = MediaUtil.createHandler();
        this.dataSourceFactory = factory;
        // Long.MIN_VALUE + 1 means no seek is pending.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public void cancelLoad() {
        // Only sets a flag; the loop checks it before its next read, so a read already in progress
        // finishes first.
        this.loadCanceled = true;
    }

    @Override
    public void load() throws IOException {
        MediaTrack track = null;
        try {
            track = this.dataSourceFactory.createTrack(this.streamId);
            // The track is posted through the handler before extraction starts.
            this.handler.post(new CacheStoreRunnable(this, track.getName(), track));

            MediaSourceFactory spec = new MediaSourceFactory(track, 0L, -1L);
            StreamExtractor streamExtractor = new StreamExtractor(this.dataSource.url, this.streamId);
            this.extractor = streamExtractor;
            streamExtractor.init(this.extractorOutput);

            while (!this.loadCanceled) {
                // A pending seek is applied once and then cleared back to the no-seek value.
                if (this.pendingSeekUs != -9223372036854775807L) {
                    this.extractor.seek(this.position, this.pendingSeekUs);
                    this.pendingSeekUs = -9223372036854775807L;
                }

                // A result of -1 ends the loop; any other result reads again.
                if (this.extractor.read(spec, new PositionHolder()) != -1) {
                    continue;
                }
                break;
            }

        } finally {
            if (track != null) {
                // A close failure is ignored so it cannot replace an exception already thrown from
                // the body.
                try {
                    track.close();
                } catch (IOException ignored) {
                }
            }

        }

    }
}
