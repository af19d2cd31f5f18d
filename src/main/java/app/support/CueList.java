/*
 * Immutable copy of a TextCue list, so later edits to the caller's list do not show; EMPTY holds
 * none.
 */
package app.support;

import com.google.common.collect.ImmutableList;

import java.util.List;
import com.google.android.exoplayer2.Bundleable;

public final class CueList implements Bundleable {
    public static final CueList EMPTY = new CueList(ImmutableList.of());
    public final ImmutableList<TextCue> sequences;

    public CueList(List<TextCue> cues) {
        this.sequences = ImmutableList.copyOf(cues);
    }
}
