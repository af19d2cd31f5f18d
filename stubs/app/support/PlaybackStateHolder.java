// Stands in for the player whose current cues ConsumerInvoker hands to each listener in the
// ExoPlayer copies (a later ExoPlayerImpl's private state); the copies read only the cues.
package app.support;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class PlaybackStateHolder {
    public List<Cue> cues;
}
