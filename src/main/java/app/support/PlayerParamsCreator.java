/*
 * Rebuilds a MediaTimeline.WindowInfo from a Bundle by reading each field under
 * MediaTimeline.WindowInfo.fieldKey(n), for n from 1 to 13, and passing the values to set() in
 * that order.
 */
package app.support;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

public final class PlayerParamsCreator implements Bundleable.Creator {

    public static final PlayerParamsCreator CREATOR = new PlayerParamsCreator();

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // The nested bundles under keys 1 and 7 are optional; when either is missing, the media
        // item or the metadata is null.
        Bundle bundle2 = bundle.getBundle(MediaTimeline.WindowInfo.fieldKey(1));
        MediaItem mediaItem = bundle2 != null ? MediaItem.CREATOR.fromBundle(bundle2) : null;
        // Absent time values under keys 2, 3, 4 and 10 default to -9223372036854775807; booleans
        // default to false, ints to 0, and keys 9 and 13 to 0.
        long j = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(2), -9223372036854775807L);
        long j2 = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(3), -9223372036854775807L);
        long j3 = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(4), -9223372036854775807L);
        boolean z = bundle.getBoolean(MediaTimeline.WindowInfo.fieldKey(5), false);
        boolean z2 = bundle.getBoolean(MediaTimeline.WindowInfo.fieldKey(6), false);
        Bundle bundle3 = bundle.getBundle(MediaTimeline.WindowInfo.fieldKey(7));
        MediaMetadata mediaMetadata = bundle3 != null ? MediaMetadata.CREATOR.fromBundle(bundle3) : null;
        boolean z3 = bundle.getBoolean(MediaTimeline.WindowInfo.fieldKey(8), false);
        long j4 = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(9), 0);
        long j5 = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(10), -9223372036854775807L);
        int i2 = bundle.getInt(MediaTimeline.WindowInfo.fieldKey(11), 0);
        int i3 = bundle.getInt(MediaTimeline.WindowInfo.fieldKey(12), 0);
        long j6 = bundle.getLong(MediaTimeline.WindowInfo.fieldKey(13), 0);
        MediaTimeline.WindowInfo window = new MediaTimeline.WindowInfo();
        // The uid is always DEFAULT_UID and the third argument is always null, whatever the bundle
        // holds.
        window.set(MediaTimeline.WindowInfo.DEFAULT_UID, mediaItem, null, j, j2, j3, z, z2, mediaMetadata, j4, j5, i2, i3, j6);
        // The placeholder flag from key 8 is not passed to set(); it is assigned afterwards.
        window.placeholder = z3;
        return window;
    }
}
