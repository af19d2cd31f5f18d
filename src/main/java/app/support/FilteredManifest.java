/*
 * Holds one manifest period's timing, flags and stream groups, and can produce a copy that keeps
 * only the formats selected by a list of stream keys. The first constructor scales start and
 * duration from timescale units. The second stores the values as given, and copy() uses that one
 * so the stored times carry over unchanged.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilteredManifest implements CopyableManifest {
    public final int adGroupIndex;

    @Nullable
    public final PsshInfo adPlaybackState;
    public final StreamGroup[] adGroups;
    public final long durationUs;
    public final int flags;
    public final boolean live;
    public final int periodIndex;
    public final long startTimeUs;

    public FilteredManifest(int periodIndex, int adGroupIndex, long timescale, long startTime, long duration, int flags, boolean live, @Nullable PsshInfo adPlaybackState, StreamGroup[] adGroups) {
        long startTimeUs;
        long durationUs;
        // A start or duration of 0 is not scaled and is stored as the fixed value
        // -9223372036854775807 instead. Any other value is scaled.
        if (startTime == 0) {
            startTimeUs = -9223372036854775807L;
        } else {
            // Passes the raw value with 1000000 and the timescale to TimeUtil.scaleTimestamp; the
            // duration is handled the same way below.
            startTimeUs = TimeUtil.scaleTimestamp(startTime, 1000000L, timescale);
        }
        if (duration != 0) {
            durationUs = TimeUtil.scaleTimestamp(duration, 1000000L, timescale);
        } else {
            durationUs = -9223372036854775807L;
        }
        this.periodIndex = periodIndex;
        this.adGroupIndex = adGroupIndex;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.flags = flags;
        this.live = live;
        this.adPlaybackState = adPlaybackState;
        this.adGroups = adGroups;
    }

    @Override
    public Object copy(List keys) {
        // The keys are copied and sorted without changing the caller's list. A null list makes the
        // ArrayList constructor throw.
        ArrayList<StreamKey> sortedKeys = new ArrayList<>(keys);
        Collections.sort(sortedKeys);
        ArrayList<StreamGroup> adGroupsList = new ArrayList<>();
        ArrayList<TrackFormat> formatsToCopy = new ArrayList<>();
        StreamGroup previousPeriod = null;
        for (int i = 0; i < sortedKeys.size(); i++) {
            StreamKey streamKey = sortedKeys.get(i);
            StreamGroup adGroup = adGroups[streamKey.b];
            // A group is closed off whenever the next key picks a different group object than the
            // one before. Keys for one group that are not adjacent after sorting therefore yield
            // separate copies of it. For example, keys picking groups A, A, B give [A with two
            // formats, B with one].
            if (adGroup != previousPeriod && previousPeriod != null) {
                adGroupsList.add(previousPeriod.copyWithFormats((TrackFormat[]) formatsToCopy.toArray(new TrackFormat[0])));
                formatsToCopy.clear();
            }
            // Field b of the key picks the group and field c picks the format within it. An index
            // outside either array throws ArrayIndexOutOfBoundsException.
            formatsToCopy.add(adGroup.formats[streamKey.c]);
            previousPeriod = adGroup;
        }
        // Flushes the last run. With an empty key list, previousPeriod stays null and the copy
        // gets an empty group array.
        if (previousPeriod != null) {
            adGroupsList.add(previousPeriod.copyWithFormats((TrackFormat[]) formatsToCopy.toArray(new TrackFormat[0])));
        }
        StreamGroup[] adGroups = (StreamGroup[]) adGroupsList.toArray(new StreamGroup[0]);
        // Calls the constructor that stores times as given, so the start and duration are not
        // scaled a second time.
        return new FilteredManifest(this.periodIndex, this.adGroupIndex, this.startTimeUs, this.durationUs, this.flags, this.live, this.adPlaybackState, adGroups);
    }

    public FilteredManifest(int periodIndex, int adGroupIndex, long startTimeUs, long durationUs, int flags, boolean live, @Nullable PsshInfo adPlaybackState, StreamGroup[] adGroups) {
        this.periodIndex = periodIndex;
        this.adGroupIndex = adGroupIndex;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.flags = flags;
        this.live = live;
        this.adPlaybackState = adPlaybackState;
        this.adGroups = adGroups;
    }
}
