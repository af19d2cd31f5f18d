/*
 * Reassembles H.263 video frames from RTP packets and writes them to an ExoPlayer TrackOutput.
 * Each packet's two-byte payload header is checked; packets that begin a picture get those two
 * bytes overwritten with zeros to restore the start code, while continuation packets must follow
 * the previous sequence number. At the start of each frame the picture header is peeked to detect
 * key frames and, on the first key frame, the frame size, which is sent as a new format when it
 * differs from the negotiated one. Bytes accumulate until a packet with the marker bit closes the
 * frame and sample metadata is written. setFormat must be called before writeSample.
 */
package app.support;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;


public final class RtpH263Reader implements TrackOutput2 {
    public final SampleKey payloadFormat;
    /**
     * Long.MIN_VALUE + 1 marks this as unset; the first marker packet's timestamp replaces it, and
     * seek overwrites it.
     */
    public long firstTimestamp = -9223372036854775807L;
    public int sampleSize;
    public boolean formatSent;
    public TrackOutput trackOutput;
    public int lastSequenceNumber = -1;
    public int frameWidth;
    public int frameHeight;
    public long timeBaseUs;
    public boolean keyframe;

    public RtpH263Reader(SampleKey payloadFormat) {
        this.payloadFormat = payloadFormat;
    }

    @Override
    public void writeSample(ParsableByteArray parsableByteArray, long j, int i, boolean marker) {
        Assertions.checkStateNotNull(this.trackOutput);
        int position = parsableByteArray.getPosition();
        int b = parsableByteArray.readUnsignedShort();
        // Masks over the 16-bit header: 1024 is the P bit, 512 VRC, 504 the six PLEN bits and 7
        // the three PEBIT bits.
        int pBit = b & 1024;
        boolean p = pBit > 0;
        int vrc = b & 512;
        int plen = b & 504;
        int pebit = b & 7;
        // Any set VRC, PLEN or PEBIT field drops the whole packet, and lastSequenceNumber stays
        // unchanged because the method returns first.
        if (vrc != 0 || plen != 0 || pebit != 0) {
            Log.w("RtpH263Reader", "Dropping packet: video reduncancy coding is not supported, packet header VRC, or PLEN or PEBIT is non-zero");
            return;
        }

        if (p) {
            int payloadHeader = parsableByteArray.readUnsignedByte();
            // Only masked values of 128 or more pass; e.g. a byte of 0x80 is accepted and 0x7C is
            // dropped.
            if ((payloadHeader & 252) < 128) {
                Log.w("RtpH263Reader", "Picture start Code (PSC) missing, dropping packet.");
                return;
            }
            // The rewind means the two zeroed bytes are written as sample data, so the sample
            // starts with the full start code.
            parsableByteArray.getData()[position] = 0;
            parsableByteArray.getData()[position + 1] = 0;
            parsableByteArray.setPosition(position);
        } else {
            // A packet without P continues the current frame and is accepted only if its sequence
            // number directly follows the last accepted one; after a drop, continuation packets
            // keep failing until the next P packet.
            int expectedSequenceNumber = RtpPacket.nextSequenceNumber(this.lastSequenceNumber);
            if (i != expectedSequenceNumber) {
                Log.w("RtpH263Reader", Util.formatInvariant("Received RTP packet with unexpected sequence number. Expected: %d; received: %d. Dropping packet.", expectedSequenceNumber, i));
                return;
            }
        }

        // The picture header is inspected only at a frame's start, when no bytes have been written
        // since the last marker or seek.
        if (this.sampleSize == 0) {
            boolean wasFormatSent = this.formatSent;
            int startPosition = parsableByteArray.getPosition();
            long header = parsableByteArray.readUnsignedInt();
            // Bits 10 to 15 of the first four bytes hold the last six start-code bits, and 32
            // (binary 100000) means a picture header is present.
            long psc = (header >> 10) & 63L;
            if (psc == 32L) {
                int flags = parsableByteArray.readUnsignedByte();
                int pictureType = (flags >> 1) & 1;
                // Size is read only from a key frame before the format has been sent.
                if (!wasFormatSent && pictureType == 0) {
                    int sourceFormat = (flags >> 2) & 7;
                    // Source format 1 gives 128x96; 2 to 5 double from 176x144, e.g. 3 gives
                    // 352x288 and 5 gives 1408x1152; any other value keeps the negotiated size.
                    if (sourceFormat == 1) {
                        this.frameWidth = 128;
                        this.frameHeight = 96;
                    } else if (sourceFormat >= 2 && sourceFormat <= 5) {
                        this.frameWidth = 176 << (sourceFormat - 2);
                        this.frameHeight = 144 << (sourceFormat - 2);
                    } else {
                        this.frameWidth = this.payloadFormat.format.width;
                        this.frameHeight = this.payloadFormat.format.height;
                    }
                }
                // Rewinding keeps the peeked header bytes in the sample data.
                parsableByteArray.setPosition(startPosition);
                this.keyframe = pictureType == 0;
            } else {
                parsableByteArray.setPosition(startPosition);
                this.keyframe = false;
            }
            // The format goes out at most once, on the first key frame, and only with a new size
            // when it differs from the negotiated one; formatSent is set either way.
            if (!this.formatSent && this.keyframe) {
                if (this.frameWidth != this.payloadFormat.format.width || this.frameHeight != this.payloadFormat.format.height) {
                    TrackOutput output = this.trackOutput;
                    Format.Builder builder = this.payloadFormat.format.buildUpon();
                    builder.setWidth(this.frameWidth);
                    builder.setHeight(this.frameHeight);
                    output.format(builder.build());
                }
                this.formatSent = true;
            }
        }

        int sampleLength = parsableByteArray.bytesLeft();
        this.trackOutput.sampleData(parsableByteArray, sampleLength, 0);
        this.sampleSize += sampleLength;
        // The marker bit closes the frame, so every byte written since the last marker becomes one
        // sample.
        if (marker) {
            if (this.firstTimestamp == -9223372036854775807L) {
                this.firstTimestamp = j;
            }
            // Timestamps are scaled at 90000 ticks per second; e.g. 180000 ticks after the first
            // gives timeBaseUs plus 2,000,000 us.
            long sampleTimeUs = this.timeBaseUs + Util.scaleLargeTimestamp(j - this.firstTimestamp, 1000000L, 90000L);
            // Flag 1 marks a key frame; offset 0 means the sample ends at the last byte written.
            this.trackOutput.sampleMetadata(sampleTimeUs, this.keyframe ? 1 : 0, this.sampleSize, 0, null);
            this.sampleSize = 0;
            this.keyframe = false;
        }

        // Updated only for accepted packets, since every drop path returns earlier.
        this.lastSequenceNumber = i;
    }

    @Override
    public void setFormat(ExtractorOutput extractorOutput, int trackId) {
        // Track type 2 is requested, and the negotiated format is emitted right away so
        // writeSample has a target.
        TrackOutput output = extractorOutput.track(trackId, 2);
        this.trackOutput = output;
        output.format(this.payloadFormat.format);
    }

    @Override
    public void seek(long j, long currentUs) {
        // Seek restarts timestamp mapping: j becomes the reference timestamp and currentUs the
        // base time, and the byte count of any partial frame is reset.
        this.firstTimestamp = j;
        this.sampleSize = 0;
        this.timeBaseUs = currentUs;
    }

    @Override
    public void commitSample(long l, int i) {
    }
}
