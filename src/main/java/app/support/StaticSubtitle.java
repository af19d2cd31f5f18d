/*
 * Subtitle with a single event at time 0: the same cue list applies from 0 onward, and nothing
 * applies before it.
 */
package app.support;


import com.google.android.exoplayer2.util.Assertions;
import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements SubtitleSource {
    public final List<TextCue> cues;

    public StaticSubtitle(List<TextCue> cues) {
        this.cues = cues;
    }

    @Override // app.support.SubtitleSource
    public List<TextCue> getCues(long timeUs) {
        // A negative time such as -1 yields no cues; 0 or later yields the whole list.
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // app.support.SubtitleSource
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override // app.support.SubtitleSource
    public int getEventTimeCount() {
        return 1;
    }

    @Override // app.support.SubtitleSource
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 onward none remains, which is signalled
        // by -1.
        return timeUs < 0 ? 0 : -1;
    }
}
