package app.support;

import androidx.annotation.Nullable;

/**
 * Plain mutable holder with no checks; sampleData may be null.
 */
public final class MediaState {
    public @Nullable
    CryptoInfoData sampleData;
    public long timeUs;
    public int index;
}
