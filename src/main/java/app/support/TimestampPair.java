/*
 * Value object holding two longs, equal only when both match.
 */
package app.support;

import androidx.annotation.Nullable;

public final class TimestampPair {
    public final long first;
    public final long second;

    public TimestampPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class otherClass = o.getClass();
            final Class ownClass = TimestampPair.class;
            // Requires the exact same runtime class, not just a compatible type.
            if (ownClass == otherClass) {
                final TimestampPair other = (TimestampPair)o;
                if (this.first == other.first && this.second == other.second) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits; first 1 and second 2 give 1*31+2
        // = 33, and values that differ only above bit 31 share a hash.
        return (int)this.first * 31 + (int)this.second;
    }
}
