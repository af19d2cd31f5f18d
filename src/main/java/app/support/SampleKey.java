/*
 * Value object combining a Format, two indices and a string map, with equality and hashing over
 * all four so instances can serve as map keys.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import com.google.android.exoplayer2.Format;

public final class SampleKey {
    public final int trackIndex;
    public final int sampleIndex;
    public final Format format;
    public final ImmutableMap<String, String> params;

    public SampleKey(Format format, int trackIndex, int sampleIndex, Map<String, String> params) {
        this.trackIndex = trackIndex;
        this.sampleIndex = sampleIndex;
        this.format = format;
        // The map is copied into an ImmutableMap, so later changes to the caller's map do not
        // affect equality or hash; Guava's copyOf rejects null keys and values.
        this.params = ImmutableMap.copyOf(params);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SampleKey.class == o.getClass()) {
            SampleKey other = (SampleKey)o;
            return this.trackIndex == other.trackIndex && this.sampleIndex == other.sampleIndex && this.format.equals(other.format) && this.params.equals(other.params);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int first = this.trackIndex;
        int second = this.sampleIndex;
        Format format = this.format;
        // The hash is built 31-style from the fields. With trackIndex 0 and sampleIndex 1, (217 *
        // 31 + 1) * 31 = 208568; the format hash is added, the sum is multiplied by 31, and the
        // params hash is added. Every field compared in equals is included, so equal keys produce
        // equal hashes.
        return (format.hashCode() + ((first + 217) * 31 + second) * 31) * 31 + this.params.hashCode();
    }
}
