/*
 * Depacketizes RTP payloads carrying H.264 into a track output, writing a start code before each
 * NAL unit. The low five bits of the first byte choose the path: single NAL units are copied
 * whole, STAP-A aggregates are split into units, and FU-A fragments are joined after the NAL
 * header is rebuilt. Bytes and key-frame state build up until a marker packet closes the frame and
 * emits its metadata; setFormat must run before writeSample.
 */
package app.support;

import com.google.android.exoplayer2.ParserException;

import java.util.Objects;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class RtpH264Reader implements TrackOutput2 {
    static final int NAL_UNIT_TYPE_STAPA = 24;
    static final int NAL_UNIT_TYPE_FUA = 28;
    private static final String TAG = "RtpH264Reader";

    public final ParsableByteArray nalLengthBuffer;
    public final ParsableByteArray fuBuffer;
    public final SampleKey payloadFormat;
    /**
     * The RTP time that maps to timestampBase; -9223372036854775807 means no origin has been set
     * yet.
     */
    public long firstTimestamp;
    public long timestampBase;
    /**
     * Sequence number of the last parsed packet, -1 before any packet, used to check that FU-A
     * fragments arrive in order.
     */
    public int lastSequenceNumber;
    public int sampleSize;
    /**
     * Set to 1 if the last complete NAL unit was type 5 and to 0 otherwise; it is handed to the
     * track output when a frame closes.
     */
    public int nalState;
    public TrackOutput trackOutput;

    public RtpH264Reader(SampleKey payloadFormat) {
        this.nalLengthBuffer = new ParsableByteArray(NalUnits.START_CODE);
        this.payloadFormat = payloadFormat;
        this.fuBuffer = new ParsableByteArray();
        this.firstTimestamp = -9223372036854775807L;
        this.lastSequenceNumber = -1;
    }

    @Override
    public void writeSample(ParsableByteArray data, long timestamp,
                            int seq, boolean marker) throws ParserException {
        int nalHeaderType;
        try {
            // If the first byte cannot be read, the index error is rethrown as a parse error.
            nalHeaderType = data.a_4[0] & 31;
        } catch (IndexOutOfBoundsException e) {
            throw new ParserException((String) null, e);
        }
        Assertions.checkStateNotNull(this.trackOutput);
        // Types 1 to 23 are complete NAL units; types 0, 25 to 27 and 29 to 31 reach the
        // unsupported-mode error.
        if (nalHeaderType > 0 && nalHeaderType < 24) {
            writeSingleNalUnitPacket(data);
        } else if (nalHeaderType == NAL_UNIT_TYPE_STAPA) {
            writeSingleAggregationPacket(data);
        } else if (nalHeaderType == NAL_UNIT_TYPE_FUA) {
            writeFragmentationPacket(data, seq);
        } else {
            throw new ParserException(
                    String.format("RTP H264 packetization mode [%d] not supported.",
                            nalHeaderType),
                    null);
        }
        if (marker) {
            outputSampleMetadataForFrame(timestamp);
        }
        // Set after every packet that parses, including a fragment dropped for a gap.
        lastSequenceNumber = seq;
    }

    @Override
    public void commitSample(long timestamp, int flags) {}

    @Override
    public void seek(long timestamp, long timestampBase) {
        firstTimestamp = timestamp;
        sampleSize = 0;
        this.timestampBase = timestampBase;
    }

    @Override
    public void setFormat(ExtractorOutput extractorOutput, int trackId) {
        this.trackOutput = extractorOutput.d(trackId, 2);
        int version = Util.SDK_INT;
        this.trackOutput.a(this.payloadFormat.format);
    }

    /**
     * Returns how many start-code bytes went to the output, so callers can add them to sampleSize.
     */
    public final int writeStartCode() {
        this.nalLengthBuffer.F(0);
        int length = this.nalLengthBuffer.a();
        TrackOutput output = this.trackOutput;
        Objects.requireNonNull(output);
        output.b(this.nalLengthBuffer, length, 0);
        return length;
    }

    private void writeSingleNalUnitPacket(ParsableByteArray data) throws ParserException {
        int length = data.a();
        this.sampleSize += writeStartCode();
        this.trackOutput.b(data, length, 0);
        this.sampleSize += length;
        byte nalType = data.a_4[0];
        // Example: header byte 0x65 has type 5 and gives 1; 0x41 has type 1 and gives 0.
        this.nalState = (nalType & 31) == 5 ? 1 : 0;
    }

    private void writeSingleAggregationPacket(ParsableByteArray data) throws ParserException {
        data.u();
        while (data.a() > 4) {
            int nalUnitLength = data.z();
            this.sampleSize += writeStartCode();
            this.trackOutput.b(data, nalUnitLength, 0);
            this.sampleSize += nalUnitLength;
        }
        this.nalState = 0;
    }

    private void writeFragmentationPacket(ParsableByteArray data, int seq) {
        byte fuIndicator = data.a_4[0];
        byte fuHeader = data.a_4[1];
        // Keeps the indicator's top three bits and the header's type bits: indicator 0x7C with
        // header 0x85 gives 0x65, which is type 5.
        byte reconstructedNalHeader = (byte) ((fuIndicator & 224) | (fuHeader & 31));
        boolean isStart = (fuHeader & 128) > 0;
        boolean isEnd = (fuHeader & 64) > 0;
        if (isStart) {
            this.sampleSize += writeStartCode();
            // Overwrite the FU header with the rebuilt NAL header and read from there.
            data.a_4[1] = reconstructedNalHeader;
            this.fuBuffer.C(data.a_4);
            this.fuBuffer.F(1);
        } else {
            int expectedSequenceNumber = RtpPacket.nextSequenceNumber(this.lastSequenceNumber);
            // A gap drops only this fragment; bytes already written for the unit stay in the
            // frame.
            if (seq != expectedSequenceNumber) {
                Log.w(TAG, Util.formatInvariant(
                        "Received RTP packet with unexpected sequence number. Expected: %d; received: %d. Dropping packet.",
                        expectedSequenceNumber,
                        seq
                ));
                return;
            }
            this.fuBuffer.C(data.a_4);
            this.fuBuffer.F(2);
        }
        int fuB_data = this.fuBuffer.a();
        this.trackOutput.b(this.fuBuffer, fuB_data, 0);
        this.sampleSize += fuB_data;
        if (isEnd) {
            this.nalState = (reconstructedNalHeader & 31) == 5 ? 1 : 0;
        }
    }

    private void outputSampleMetadataForFrame(long timestamp) {
        // With no origin set, this frame's RTP time becomes the origin and maps to timestampBase.
        if (this.firstTimestamp == -9223372036854775807L) {
            this.firstTimestamp = timestamp;
        }
        // RTP timestamps for video run on a 90 kHz clock.
        long sampleTimestampUs = this.timestampBase
                + Util.scaleLargeTimestamp(timestamp - this.firstTimestamp, 1000000L, 90000L);
        // Example: 9000 ticks past the origin scale to 100000 µs, which is 100 ms after
        // timestampBase.
        this.trackOutput.f(sampleTimestampUs, this.nalState, this.sampleSize, 0, null);
        this.sampleSize = 0;
    }
}
