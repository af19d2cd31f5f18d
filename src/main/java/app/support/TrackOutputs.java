/*
 * Routes extractor tracks to sample queues by track type, using trackTypes and trackOutputs as
 * parallel arrays in which index i pairs a type with its queue.
 */
package app.support;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.util.Log;

public final class TrackOutputs implements EmptyListener {
    public final int[] trackTypes;
    public final SampleQueue[] trackOutputs;

    public TrackOutputs(int[] trackTypes, SampleQueue[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    public void setSampleTimestamp(long timeUs) {
        for (SampleQueue output : trackOutputs) {
            output.setSampleOffsetUs(timeUs);
        }
    }

    /**
     * Only the type is matched, not the id, and the first matching index wins; an unmatched type
     * gets a DummyTrackOutput, which discards whatever is written to it.
     */
    public TrackOutput getTrackOutput(int id, int type) {
        for (int i = 0; i < trackTypes.length; i++) {
            if (type == trackTypes[i]) {
                return trackOutputs[i];
            }
        }
        Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new DummyTrackOutput();
    }
}
