/*
 * Range of a URI, kept as an unresolved reference string with a start and a length; a length of -1
 * is carried through merges as an open length. merge resolves both references against a base URI.
 * It joins the two ranges only when both point at the same resolved URI and one ends exactly where
 * the other begins. equals compares the unresolved fields, and the hash is cached after its first
 * use.
 */
package app.support;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.UriUtil;


public final class RangedUri {
    public int cachedHash;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(@Nullable String str, long j, long j2) {
        // A null reference is stored as an empty string, so equals and hashCode never meet null.
        this.referenceUri = str == null ? "" : str;
        this.start = j;
        this.length = j2;
    }

    @Nullable
    public RangedUri merge(@Nullable RangedUri rangedUri, String str) {
        long j;
        String x = UriUtil.resolve(str, this.referenceUri);
        if (rangedUri == null || !x.equals(UriUtil.resolve(str, rangedUri.referenceUri))) {
            return null;
        }
        long j2 = this.length;
        if (j2 != -1) {
            long j3 = this.start;
            // Example: this range at start 0 with length 100 and the other at start 100 with
            // length 50 give start 0 and length 150; if the other length is -1, the merged length
            // is -1.
            if (j3 + j2 == rangedUri.start) {
                long j4 = rangedUri.length;
                return new RangedUri(x, j3, j4 == -1 ? -1L : j2 + j4);
            }
        }
        long j5 = rangedUri.length;
        if (j5 != -1) {
            long j6 = rangedUri.start;
            // The mirrored case keeps the other range's start, so the other at 0 with length 100
            // and this at 100 merge from 0.
            if (j6 + j5 == this.start) {
                long j7 = this.length;
                if (j7 == -1) {
                    j = -1;
                } else {
                    j = j5 + j7;
                }
                return new RangedUri(x, j6, j);
            }
        }
        return null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RangedUri.class != obj.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) obj;
        if (this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really works out to zero is recomputed on
        // each call; start and length are cut to int before mixing.
        if (this.cachedHash == 0) {
            this.cachedHash = this.referenceUri.hashCode() + ((((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) / 1));
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        StringBuilder newBuilderFrom = TextHelper.newBuilderFrom("RangedUri(referenceUri=");
        newBuilderFrom.append(this.referenceUri);
        newBuilderFrom.append(", start=");
        newBuilderFrom.append(this.start);
        newBuilderFrom.append(", length=");
        return TextHelper.appendLongString(newBuilderFrom, this.length, ")");
    }
}
