/*
 * Turns RTP payloads of AAC audio that begin with an "AU Headers" section into timed samples on an
 * ExoPlayer TrackOutput. The constructor fixes the size and index field widths from the stream's
 * "mode" parameter. setFormat must run before writeSample, which requires the track output.
 * commitSample and seek set the reference times that turn RTP timestamps into microseconds.
 */
package app.support;

import android.media.MediaCodec;

import com.google.common.base.Ascii;

import java.util.Objects;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class AacSampleWriter implements TrackOutput2 {
    public final SampleKey trackFormat;
    public final BitWriter bitWriter;
    public final int sampleRate;
    public final int sizeLengthBits;
    public final int indexLengthBits;
    public final int auHeaderBits;

    public TrackOutput trackOutput;
    public long currentTimeUs;
    public long baseTimeUs;

    public AacSampleWriter(SampleKey trackFormat) {
        this.trackFormat = trackFormat;
        bitWriter = new BitWriter();
        // Used as the clock rate when converting RTP timestamp differences to microseconds.
        sampleRate = trackFormat.sampleIndex;

        // A missing "mode" parameter throws NullPointerException here.
        String mode = Objects.requireNonNull(trackFormat.params.get("mode"));
        if (Ascii.equalsIgnoreCase(mode, "AAC-hbr")) {
            // Each header is 13 + 3 = 16 bits here; the "AAC-lbr" branch gives 6 + 2 = 8 bits.
            sizeLengthBits = 13;
            indexLengthBits = 3;
        } else if (Ascii.equalsIgnoreCase(mode, "AAC-lbr")) {
            sizeLengthBits = 6;
            indexLengthBits = 2;
        } else {
            throw new UnsupportedOperationException("AAC mode not supported");
        }

        auHeaderBits = sizeLengthBits + indexLengthBits;
    }

    @Override
    public void writeSample(
            ParsableByteArray parsableBuffer, long rtpTimestamp, int fragmentSize, boolean isFragmentedSampleFinished) {
        Objects.requireNonNull(trackOutput);

        // Read the "AU Headers".
        int bits = parsableBuffer.readUnsignedShort(); // Size of "AU Headers".
        // For example, with 16-bit headers a length of 32 bits gives 2 frames.
        int numFrames = bits / auHeaderBits;

        // With rtpTimestamp - currentTimeUs = 1024 and a sampleRate of 48000, this adds 1024 *
        // 1000000 / 48000 = 21333 us to baseTimeUs.
        long time = baseTimeUs + Util.scaleLargeTimestamp(rtpTimestamp - currentTimeUs, 1000000L, sampleRate);

        bitWriter.reset(parsableBuffer.getData(), parsableBuffer.getPosition());
        // The limit is in bits, matching the buffer's byte limit, so header reads stop at the end
        // of the data.
        bitWriter.setLimitBits(parsableBuffer.limit() * 8);

        if (numFrames == 1) {
            int size = bitWriter.readBits(sizeLengthBits);
            bitWriter.skipBits(indexLengthBits);
            // Write the audio frame.
            trackOutput.sampleData(parsableBuffer, parsableBuffer.bytesLeft(), 0);
            // Metadata is written only once the last fragment has arrived, with the size taken
            // from the header.
            if (isFragmentedSampleFinished) {
                trackOutput.sampleMetadata(time, MediaCodec.BUFFER_FLAG_KEY_FRAME, size, 0, null);
            }
        } else {
            // There will be multiple frames in this packet. Skip the "AU Headers".
            parsableBuffer.skipBytes((bits + 7) / 8);
            // Read the Access Units.
            for (int i = 0; i < numFrames; i++) {
                int size = bitWriter.readBits(sizeLengthBits);
                bitWriter.skipBits(indexLengthBits);
                // Write the audio frame.
                trackOutput.sampleData(parsableBuffer, size, 0);
                trackOutput.sampleMetadata(time, MediaCodec.BUFFER_FLAG_KEY_FRAME, size, 0, null);
                time += Util.scaleLargeTimestamp(numFrames, 1000000L, sampleRate);
            }
        }
    }

    @Override
    public void setFormat(ExtractorOutput output, int trackId) {
        // Track type 1 is ExoPlayer's audio track type.
        trackOutput = output.track(trackId, 1);
        trackOutput.format(trackFormat.format);
    }

    @Override
    public void commitSample(long timeUs, int id) {
        // This becomes the RTP timestamp reference subtracted in writeSample.
        this.currentTimeUs = timeUs;
    }

    @Override
    public void seek(long offsetUs, long fromSampleStartTime) {
        this.currentTimeUs = offsetUs;
        // The output time is the second argument plus the scaled distance from the first.
        this.baseTimeUs = fromSampleStartTime;
    }
}
