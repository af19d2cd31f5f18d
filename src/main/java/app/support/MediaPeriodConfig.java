/*
 * Immutable holder that groups a sample source, its media format and a listener kept as the
 * allocator, for code that works with a MediaConfig.
 */
package app.support;

import androidx.annotation.VisibleForTesting;
import com.google.android.exoplayer2.Format;

public final class MediaPeriodConfig implements MediaConfig {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
    @VisibleForTesting
    public final SampleSource sampleSource;
    public final Format format;
    public final Listener allocator;

    public MediaPeriodConfig(SampleSource sampleSource, Format format, Listener allocator) {
        this.sampleSource = sampleSource;
        this.format = format;
        this.allocator = allocator;
    }
}
