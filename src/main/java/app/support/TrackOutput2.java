/*
 * Declares the calls for one track of parsed samples: binding to an extractor output under a track
 * id, writing sample bytes with a timestamp, sequence number and marker flag, committing a sample,
 * and seeking to a position and time.
 */
package app.support;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface TrackOutput2 {
    void commitSample(long timestamp, int sequenceNumber);
    void seek(long position, long timeUs);
    void setFormat(ExtractorOutput extractorOutput, int trackId);
    /**
     * Can reject malformed input by throwing ParserException.
     */
    void writeSample(ParsableByteArray parsableByteArray, long timestamp, int sequenceNumber, boolean marker) throws ParserException;
}
