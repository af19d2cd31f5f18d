/*
 * Rebuilds an AdGroupState from a Bundle. Each field is stored under the key AdGroupState.toBase36
 * of its index 0 to 6, so the writer must use the same index for each field.
 */
package app.support;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class ParcelableStateCreator implements Bundleable.BundleCreator {
    public static final ParcelableStateCreator instance = new ParcelableStateCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // A missing time or offset reads as 0 and a missing flag as false, as Bundle's getters
        // return by default.
        long timeUs = bundle.getLong(AdGroupState.toBase36(0));
        // A missing count defaults to -1 instead of 0, so an absent count can be told apart from a
        // count of zero.
        int count = bundle.getInt(AdGroupState.toBase36(1), -1);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdGroupState.toBase36(2));
        int[] state = bundle.getIntArray(AdGroupState.toBase36(3));
        long[] durationsUs = bundle.getLongArray(AdGroupState.toBase36(4));
        long contentResumeOffsetUs = bundle.getLong(AdGroupState.toBase36(5));
        boolean isServerSideInserted = bundle.getBoolean(AdGroupState.toBase36(6));
        Uri[] uris;
        // Missing arrays become empty arrays, so AdGroupState never receives null for the state,
        // URI or duration arrays.
        if (state == null) {
            state = new int[0];
        }
        if (parcelableArrayList == null) {
            uris = new Uri[0];
        } else {
            // Every element of the stored list must be a Uri, or toArray throws
            // ArrayStoreException.
            uris = (Uri[]) parcelableArrayList.toArray(new Uri[0]);
        }
        if (durationsUs == null) {
            durationsUs = new long[0];
        }
        return new AdGroupState(timeUs, count, state, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted);
    }
}
