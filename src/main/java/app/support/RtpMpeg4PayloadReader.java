/*
 * Reassembles MPEG-4 video samples from RTP packets and writes them to an ExoPlayer track output.
 * setFormat must run first to obtain the track, because writeSample asserts that the track is
 * present. Each packet's payload is appended to the current sample, and the first packet of a
 * sample decides its key-frame flag. A packet with the RTP marker set closes the sample with its
 * timestamp, size and flag.
 */
package app.support;

import com.google.common.primitives.Bytes;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class RtpMpeg4PayloadReader implements TrackOutput2 {
    public int isKeyFrame;
    public TrackOutput trackOutput;
    public long timeOffset;
    public final SampleKey format;
    public long firstTimestamp;
    public int lastSequenceNumber;
    public int bytesBuffered;

    public RtpMpeg4PayloadReader(SampleKey sampleKey) {
        this.format = sampleKey;
        // A sentinel meaning no first timestamp is known yet; the first marked packet replaces it.
        this.firstTimestamp = -9223372036854775807L;
        // -1 means no packet has been seen yet, so the first packet skips the sequence check.
        this.lastSequenceNumber = -1;
        this.bytesBuffered = 0;
    }

    @Override
    public void commitSample(long timestamp, int sequenceNumber) {
    }

    @Override
    public void seek(long firstTimestamp, long timeOffset) {
        this.firstTimestamp = firstTimestamp;
        this.timeOffset = timeOffset;
        this.bytesBuffered = 0;
    }

    @Override
    public void setFormat(ExtractorOutput extractorOutput, int trackId) {
        TrackOutput track = extractorOutput.track(trackId, 2);
        this.trackOutput = track;
        int sdkInt = Util.SDK_INT;
        track.format(this.format.format);
    }

    @Override
    public void writeSample(ParsableByteArray packet, long timestamp, int sequenceNumber, boolean rtpMarker) {
        int keyFrame;
        Assertions.checkStateNotNull(this.trackOutput);
        int previousSequenceNumber = this.lastSequenceNumber;
        if (previousSequenceNumber != -1) {
            // Compares with the number expected after the previous packet and logs a warning on a
            // mismatch.
            int expectedSequenceNumber = RtpPacket.nextSequenceNumber(previousSequenceNumber);
            if (sequenceNumber != expectedSequenceNumber) {
                Log.w("RtpMpeg4Reader", Util.formatInvariant("Received RTP packet with unexpected sequence number. Expected: %d; received: %d. Dropping packet.", expectedSequenceNumber, sequenceNumber));
            }
        }
        int bytesLeft = packet.bytesLeft();
        this.trackOutput.sampleData(packet, bytesLeft, 0);
        // A zero count means this packet starts a new sample, so only this packet is scanned for
        // the key-frame pattern.
        if (this.bytesBuffered == 0) {
            // Look for the VOP start code and read the coding type that follows it
            byte[] vopStartCode = new byte[4];
            vopStartCode[2] = 1;
            vopStartCode[3] = -74;
            int indexOf = Bytes.indexOf(packet.getData(), vopStartCode);
            if (indexOf != -1) {
                packet.setPosition(indexOf + 4);
                keyFrame = packet.peekUnsignedByte();
                // If the top two bits of the byte after the pattern are zero, the sample is marked
                // as a key frame (flag 1); any other value, or a missing pattern, gives 0.
                if ((keyFrame >> 6) == 0) {
                    keyFrame = 1;
                } else {
                    keyFrame = 0;
                }
            } else {
                keyFrame = 0;
            }
            this.isKeyFrame = keyFrame;
        }
        this.bytesBuffered += bytesLeft;
        if (rtpMarker) {
            if (this.firstTimestamp == -9223372036854775807L) {
                this.firstTimestamp = timestamp;
            }
            long timeOffset = this.timeOffset;
            // RTP ticks are converted to microseconds at 90000 ticks per second: a timestamp
            // 180000 ticks after the first gives 180000 × 1000000 / 90000 = 2000000 µs, plus
            // timeOffset.
            this.trackOutput.sampleMetadata(timeOffset + Util.scaleLargeTimestamp(timestamp - this.firstTimestamp, 1000000L, 90000L), this.isKeyFrame, this.bytesBuffered, 0, null);
            this.bytesBuffered = 0;
        }
        this.lastSequenceNumber = sequenceNumber;
    }
}
