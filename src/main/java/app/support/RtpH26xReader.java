/*
 * Turns packet payloads of AC-3 frames into samples on one ExoPlayer audio track. setFormat must
 * run first to create the track. commitSample records the first timestamp, seek replaces it and
 * sets a position offset, and writeSample converts each packet's timestamp to microseconds from
 * that base. Fragmented frames are appended across packets and counted in pendingCount until
 * flushSample writes one sample's metadata for all of them.
 */
package app.support;


import java.util.Objects;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class RtpH26xReader implements TrackOutput2 {
    public long lastTimeUs;
    public final SampleKey config;
    public TrackOutput trackOutput;
    public long offsetUs;
    /**
     * -9223372036854775807L marks that no base timestamp has been recorded yet.
     */
    public long seekTimeUs = -9223372036854775807L;
    /**
     * 缓冲区中待输出的字节数
     */
    public int pendingCount;

    public final ParsableBitArray scratch = new ParsableBitArray();


    public RtpH26xReader(SampleKey config) {
        this.config = config;
    }

    @Override
    public void seek(long timeUs, long startTimeUs) {
        this.seekTimeUs = timeUs;
        this.offsetUs = startTimeUs;
    }

    @Override
    public void setFormat(ExtractorOutput output, int trackId) {
        TrackOutput track = output.track(trackId, 1);
        this.trackOutput = track;
        track.format(this.config.format);
    }

    @Override
    public void commitSample(long timestamp, int sequenceNumber) {
        // Throws IllegalStateException if a base timestamp is already set, whether by an earlier
        // call or by seek, so this can set the base only once.
        Assertions.checkState(this.seekTimeUs == -9223372036854775807L);
        this.seekTimeUs = timestamp;
    }

    @Override
    public void writeSample(ParsableByteArray byteArray, long timeUs, int flags, boolean lastSample) {
        // The low two bits of the first payload byte give the packet type, and the second byte
        // gives the frame count. Type 0 carries whole frames, 1 or 2 starts a fragmented frame,
        // and 3 continues one.
        int type = byteArray.readUnsignedByte() & 3;
        int packetCount = byteArray.readUnsignedByte() & 255;
        // Example: with config.sampleIndex 48000 and a timestamp 96000 ticks past the base, 96000
        // × 1000000 / 48000 adds 2000000 µs to offsetUs.
        long timeUs2 = this.offsetUs + Util.scaleLargeTimestamp(timeUs - this.seekTimeUs, 1000000L, this.config.sampleIndex);
        if (type != 0) {
            if (type == 1 || type == 2) {
                if (this.pendingCount > 0) {
                    flushSample();
                }
            } else if (type != 3) {
                throw new IllegalArgumentException(String.valueOf(type));
            }
            int bytesLeft = byteArray.bytesLeft();
            Objects.requireNonNull(this.trackOutput);
            this.trackOutput.sampleData(byteArray, bytesLeft, 0);
            // Fragment bytes are written now, but their metadata waits for flushSample, so the
            // finished sample spans all fragments and takes the last fragment's time.
            this.pendingCount += bytesLeft;
            this.lastTimeUs = timeUs2;
            if (lastSample && type == 3) {
                flushSample();
                return;
            }
            return;
        }
        /* 一个或多个完整帧 */
        if (this.pendingCount > 0) {
            flushSample();
        }
        if (packetCount == 1) {
            int bytesLeft2 = byteArray.bytesLeft();
            Objects.requireNonNull(this.trackOutput);
            this.trackOutput.sampleData(byteArray, bytesLeft2, 0);
            this.trackOutput.sampleMetadata(timeUs2, 1, bytesLeft2, 0, null);
            return;
        }
        this.scratch.reset(byteArray.getData());
        this.scratch.skipBytes(2);
        for (int i = 0; i < packetCount; i++) {
            Ac3Util.SyncFrameInfo frame = Ac3Util.parseAc3SyncframeInfo(this.scratch);
            Objects.requireNonNull(this.trackOutput);
            this.trackOutput.sampleData(byteArray, frame.frameSize, 0);
            this.trackOutput.sampleMetadata(timeUs2, 1, frame.frameSize, 0, null);
            // Each frame advances the time by its duration: 1536 samples at 48000 Hz add
            // 1536000000 / 48000 = 32000 µs, and multiplying before dividing keeps short durations
            // from truncating to 0.
            timeUs2 += (frame.sampleCount * 1000000L) / frame.sampleRate;
            this.scratch.skipBytes(frame.frameSize);
        }
    }

    /**
     * Flag 1 marks the flushed sample as a key frame, and clearing pendingCount afterwards makes
     * the next fragment start a fresh sample.
     */
    public final void flushSample() {
        long timeUs = this.lastTimeUs;
        int i = Util.SDK_INT;
        /*
          将信息写入 sample metadata
         */
        this.trackOutput.sampleMetadata(timeUs, 1, this.pendingCount, 0, null);
        this.pendingCount = 0;
    }
}
