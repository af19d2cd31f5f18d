/*
 * Serves cues from parallel arrays: cues[i] applies from eventTimesUs[i] until the next event
 * time, and TextCue.EMPTY marks a gap with no cue. eventTimesUs must be sorted ascending for the
 * binary searches.
 */
package app.support;


import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.util.Collections;
import java.util.List;

public final class ArrayCueSubtitle implements SubtitleSource {
    public final TextCue[] cues;
    public final long[] eventTimesUs;

    public ArrayCueSubtitle(TextCue[] cues, long[] eventTimesUs) {
        this.cues = cues;
        this.eventTimesUs = eventTimesUs;
    }

    @Override // app.support.SubtitleSource
    public List<TextCue> getCues(long timeUs) {
        // Floor search (inclusive) finds the last event at or before timeUs; with times {0, 500},
        // timeUs 300 gives index 0, and -1 means timeUs precedes every event.
        int index = Util.binarySearchFloor(this.eventTimesUs, timeUs, true, false);
        if (index != -1) {
            TextCue[] textCueArr = this.cues;
            if (textCueArr[index] != TextCue.EMPTY) {
                return Collections.singletonList(textCueArr[index]);
            }
        }
        return Collections.emptyList();
    }

    @Override // app.support.SubtitleSource
    public long getEventTime(int i) {
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < this.eventTimesUs.length);
        return this.eventTimesUs[i];
    }

    @Override // app.support.SubtitleSource
    public int getEventTimeCount() {
        return this.eventTimesUs.length;
    }

    @Override // app.support.SubtitleSource
    public int getNextEventTimeIndex(long timeUs) {
        // Ceil search (exclusive) finds the first event strictly after timeUs; with times {0,
        // 500}, timeUs 500 gives 2, past the end, so it maps to -1.
        int binarySearchCeil = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
        if (binarySearchCeil >= this.eventTimesUs.length) {
            return -1;
        }
        return binarySearchCeil;
    }
}
