/*
 * Each part must lie in 0..255 so it fits in one byte; equality, hashing and ordering all use the
 * single packed int.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Version whose major, minor and patch parts are packed into one int for comparison.
 */
public final class Version implements Comparable {

    public static final Version DEFAULT = new Version(1, 7, 10);

    public final int packed;

    public Version(int major, int minor, int patch) {
        // The IntRange bounds are inclusive, so 255 is accepted and 256 throws
        // IllegalArgumentException.
        boolean inRange = new IntRange(0, 255).contains(major)
                && new IntRange(0, 255).contains(minor)
                && new IntRange(0, 255).contains(patch);

        if (!inRange) {
            String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(message.toString());
        } else {
            // Example: 1.7.10 packs to 65536 + 1792 + 10 = 67338.
            this.packed = (major << 16) + (minor << 8) + patch;
        }
    }

    @Override
    public String toString() {
        // Shifting and masking reverses the packing: 67338 gives 1, 7 and 10, so "1.7.10".
        return ((this.packed >> 16) & 0xFF) + "." + ((this.packed >> 8) & 0xFF) + "." + (this.packed & 0xFF);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version;
        if (other instanceof Version) {
            version = (Version) other;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        return this.packed == version.packed;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public int compareTo(Object other) {
        Version other2 = (Version) other;
        Intrinsics.checkNotNullExpressionValue(other, "other");
        // Packed values stay below 2^24, so the difference cannot overflow, and the major part
        // dominates: 2.0.0 minus 1.255.255 is 1.
        return this.packed - other2.packed;
    }


}
