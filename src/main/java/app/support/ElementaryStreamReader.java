/*
 * Methods for a reader fed a single elementary stream. It creates its tracks from an
 * ExtractorOutput and id generator, receives payload through consume between packetStarted and
 * packetFinished, and is reset by seek.
 */
package app.support;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface ElementaryStreamReader {
    void seek();
    void createTracks(ExtractorOutput output, TrackIdGenerator idGenerator);
    void packetStarted(long pesTimeUs, int flags);
    void consume(ParsableByteArray data) throws ParserException;
    void packetFinished();
}
