/*
 * Track selection that stays on one track until that track is excluded, then moves to the
 * highest-index track that is not excluded.
 */
package app.support;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.List;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

public final class ExcludingTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public ExcludingTrackSelection(TrackFormats trackFormats, int[] selectedIndices) {
        super(trackFormats, selectedIndices, 0);
        // Only the first entry of selectedIndices is used; its format is mapped back to this
        // selection's own index through indexOf.
        int intValue = selectedIndices[0];
        selectedIndex = indexOf(trackFormats.formats[intValue]);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        // The same reason, 0, and null data are reported for every selection.
        return 0;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return null;
    }

    // Falls back to the highest track that is not currently excluded.
    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long chunkDurationsUs, List<? extends MediaChunk> list, MediaChunkIterator[] mediaChunkIterators) {
        long now = SystemClock.elapsedRealtime();
        // The check is made against the current elapsed time, so an exclusion that has expired no
        // longer counts.
        if (isBlacklisted(selectedIndex, now)) {
            // Scans from length - 1 down to 0: with four tracks where 3 is excluded and 2 is not,
            // index 2 is chosen.
            for (int i = length - 1; i >= 0; i--) {
                if (!isBlacklisted(i, now)) {
                    selectedIndex = i;
                    return;
                }
            }
            // Reached only when every track is excluded at the current time.
            throw new IllegalStateException();
        }
    }
}
