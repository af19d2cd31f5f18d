/*
 * Holds one ad group's time, ad count, per-ad states, URIs, durations, resume offset and
 * server-side flag, storing the arrays as given. nextStateIndex and hasUnplayedAds both look for
 * ads in state 0 or 1. equals and hashCode compare array contents, so instances built from arrays
 * with equal contents are equal.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;


import java.util.Arrays;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;

public final class AdGroupState implements Bundleable {
    public static final int VERSION = 0;
    public final boolean isServerSideInserted;
    public final int count;
    public final int[] states;
    public final Uri[] uris;
    public final long contentResumeOffsetUs;
    public final long[] durationsUs;
    public final long timeUs;

    public AdGroupState(long j, int i, int[] iArr, Uri[] uriArr, long[] jArr, long j2,
            boolean z) {
        // states and uris must have the same length; durationsUs is not checked against them.
        Assertions.checkArgument(iArr.length == uriArr.length);
        timeUs = j;
        count = i;
        states = iArr;
        uris = uriArr;
        durationsUs = jArr;
        contentResumeOffsetUs = j2;
        isServerSideInserted = z;
    }

    /**
     * Returns the first index after index whose state is 0 or 1, or states.length if there is
     * none. With isServerSideInserted it returns index + 1 directly. Example: with states {2, 0,
     * 3, 1}, index -1 gives 1 and index 1 gives 3.
     */
    public int nextStateIndex(@IntRange(from = -1L) int index) {
        int i2 = index + 1;
        while (i2 < states.length && !isServerSideInserted && states[i2] != 0 && states[i2]
                != 1) {
            i2++;
        }
        return i2;
    }

    public boolean hasUnplayedAds() {
        // A count of -1 reports unplayed ads without reading states. Any other count must not
        // exceed states.length, or indexing fails.
        if (count == -1) {
            return true;
        }
        for (int i = 0; i < count; i++) {
            if (states[i] == 0 || states[i] == 1) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        boolean snapshotConnected;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdGroupState adGroupState = (AdGroupState) obj;
        if (this.timeUs == adGroupState.timeUs && this.count == adGroupState.count && Arrays.equals(this.uris, adGroupState.uris) && Arrays.equals(this.states, adGroupState.states) && Arrays.equals(this.durationsUs, adGroupState.durationsUs) && this.contentResumeOffsetUs == adGroupState.contentResumeOffsetUs && this.isServerSideInserted == adGroupState.isServerSideInserted) {
            snapshotConnected = true;
        } else {
            snapshotConnected = false;
        }
        return snapshotConnected;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.count * 31;
        long j = this.timeUs;
        // Folds each long into an int as its high bits XOR its low bits and mixes the fields with
        // factor 31. It covers the same fields equals compares, so equal objects hash alike.
        int hashCode = (Arrays.hashCode(this.durationsUs) + ((Arrays.hashCode(this.states) + ((Arrays.hashCode(this.uris) + (((i + ((int) (j ^ (j >>> 32)))) * 31))) * 31)) * 31)) * 31;
        long j2 = this.contentResumeOffsetUs;
        return ((hashCode + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (this.isServerSideInserted ? 1 : 0);
    }

    /**
     * Formats in radix 36; for example, 35 gives "z" and 36 gives "10".
     */
    public static String toBase36(int i) {
        return Integer.toString(i, 36);
    }
}
