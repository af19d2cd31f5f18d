/*
 * Immutable DASH manifest model holding timing fields and an ordered list of periods, where each
 * period's durationUs field serves as its start offset within the manifest. A period's length is
 * derived from the gap to the next period's start, or from the manifest duration for the last
 * period. copy builds a filtered manifest that keeps only the representations named by stream
 * keys. It drops periods with no key and moves later periods' start offsets and the total duration
 * back by the length of the dropped periods.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;

public class DashManifest implements FilterableManifest<DashManifest> {
    public final long availabilityStartTimeUs;
    public final long durationUs;
    public final boolean dynamic;
    @Nullable
    public final Uri location;
    public final long minBufferTimeUs;
    public final List<ManifestInfo> periods;
    public final long publishTimeUs;
    @Nullable
    public final SampleConfig programInformation;
    @Nullable
    public final ServiceDescriptionElement serviceDescription;
    public final long suggestedPresentationDelayUs;
    @Nullable
    public final UtcTimingElement utcTiming;
    public final long generationTimeUs;
    public final long timeShiftBufferDepthUs;

    /**
     * Values are stored without unit conversion. A null periods list becomes an immutable empty
     * list, so getPeriodCount is then 0.
     */
    public DashManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeUs, boolean dynamic, long timeShiftBufferDepthUs, long suggestedPresentationDelayUs, long publishTimeMs, long generationTimeUs, @Nullable UtcTimingElement utcTiming, @Nullable ServiceDescriptionElement serviceDescription, @Nullable SampleConfig programInformation, @Nullable Uri location, List<ManifestInfo> periods) {
        this.availabilityStartTimeUs = availabilityStartTimeMs;
        this.durationUs = durationMs;
        this.minBufferTimeUs = minBufferTimeUs;
        this.dynamic = dynamic;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.suggestedPresentationDelayUs = suggestedPresentationDelayUs;
        this.publishTimeUs = publishTimeMs;
        this.generationTimeUs = generationTimeUs;
        this.utcTiming = utcTiming;
        this.serviceDescription = serviceDescription;
        this.location = location;
        this.programInformation = programInformation;
        this.periods = periods == null ? Collections.emptyList() : periods;
    }

    public final ManifestInfo getPeriod(int index) {
        return periods.get(index);
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    /**
     * A period's length is the next period's start minus its own. The last period uses the
     * manifest duration minus its start, and an unset manifest duration (-9223372036854775807)
     * stays unset. Example: starts 0 and 10_000_000 with a duration of 25_000_000 give lengths
     * 10_000_000 and 15_000_000.
     */
    public final long getPeriodDurationUs(int index) {
        long periodDuration;
        if (index == this.periods.size() - 1) {
            long manifestDuration = this.durationUs;
            periodDuration = manifestDuration == -9223372036854775807L ? -9223372036854775807L : manifestDuration - this.periods.get(index).durationUs;
        } else {
            periodDuration = this.periods.get(index + 1).durationUs - this.periods.get(index).durationUs;
        }
        return periodDuration;
    }

    public final long getPeriodDurationMs(int index) {
        return MediaUtil.usToMs(getPeriodDurationUs(index));
    }

    @Override
    public DashManifest copy(List<StreamKey> keys) {
        long newDuration;
        long shiftMs = 0;
        LinkedList<StreamKey> keyList = new LinkedList<>(keys);
        // Sorting keeps keys that share periodIndex and groupIndex next to each other, as the nested
        // loops below require.
        Collections.sort(keyList);
        // The sentinel key is appended after sorting and its period index -1 matches no period.
        // The inner loops therefore stop at the end of the real keys instead of polling null.
        keyList.add(new StreamKey(-1, -1, -1));
        ArrayList<ManifestInfo> updatedPeriods = new ArrayList<>();
        for (int i = 0; i < getPeriodCount(); i++) {
            ManifestInfo period = getPeriod(i);
            // Despite the Ms name, this holds microseconds from getPeriodDurationUs, so shiftMs is
            // a microsecond total as well.
            long periodDurationMs = getPeriodDurationUs(i);
            // A period is kept only when the next unused key belongs to it. Otherwise its length
            // is added to the shift for later kept periods, unless that length is unset. With no
            // keys at all, every period is dropped and the result has no periods.
            if (keyList.peek().periodIndex == i) {
                ArrayList<GroupedItemSet> updatedSets = new ArrayList<>();
                List<GroupedItemSet> currentSets = period.entries;
                StreamKey streamKey = keyList.poll();
                int keyPeriodIndex = streamKey.periodIndex;
                // The outer loop walks adaptation sets of this period and the inner loop gathers
                // the tracks of one set. Each loop stops when the key's period, or its set,
                // changes. Every index must be in range or List.get throws, and duplicate keys add
                // the same representation twice.
                do {
                    int presentationSetIndex = streamKey.groupIndex;
                    GroupedItemSet currentSet = currentSets.get(presentationSetIndex);
                    List<MediaRepresentation> currentRepresentations = currentSet.primaryItems;
                    ArrayList<MediaRepresentation> updatedRepresentations = new ArrayList<>();
                    do {
                        updatedRepresentations.add(currentRepresentations.get(streamKey.trackIndex));
                        streamKey = keyList.poll();
                    } while (streamKey.periodIndex == keyPeriodIndex && streamKey.groupIndex == presentationSetIndex);
                    updatedSets.add(new GroupedItemSet(currentSet.width, currentSet.height, updatedRepresentations, currentSet.secondaryItems, currentSet.tertiaryItems, currentSet.quaternaryItems));
                } while (streamKey.periodIndex == keyPeriodIndex);
                // The first key not belonging to this period is pushed back, so the next period's
                // peek still sees it.
                keyList.addFirst(streamKey);
                // The start offset moves back by the total length of earlier dropped periods.
                // Example: periods start at 0, 10s and 25s and only the last two are kept;
                // dropping the first adds 10s of shift, so the kept periods start at 0 and 15s.
                updatedPeriods.add(new ManifestInfo(period.title, period.durationUs - shiftMs, updatedSets, period.tracks));
            } else if (periodDurationMs != -9223372036854775807L) {
                shiftMs += periodDurationMs;
            }
        }
        // An unset total duration stays unset; otherwise the length of the dropped periods is
        // subtracted from it.
        if (this.durationUs == -9223372036854775807L) {
            newDuration = -9223372036854775807L;
        } else {
            newDuration = this.durationUs - shiftMs;
        }
        return new DashManifest(this.availabilityStartTimeUs, newDuration, this.minBufferTimeUs, this.dynamic, this.timeShiftBufferDepthUs, this.suggestedPresentationDelayUs, this.publishTimeUs, this.generationTimeUs, this.utcTiming, this.serviceDescription, this.programInformation, this.location, updatedPeriods);
    }
}
