/*
 * Mutable holder for a sample's optional crypto data together with a time value and an index.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class MediaState {
    public @Nullable
    TrackOutput.CryptoData sampleData;
    public long timeUs;
    public int index;
}
